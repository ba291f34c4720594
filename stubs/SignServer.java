/*
 * Stand-in for the electronic contract signing server, which cannot be had here. It signs
 * nothing: it only answers each framed request the way the client expects, so that SignAPI and
 * the example can be run end to end. Run it with no build as: java stubs/SignServer.java <port>
 *
 * It listens on 127.0.0.1:<port>. For each connection it reads one message (a 4-byte big-endian
 * length, then that many UTF-8 bytes, as util.IOUtil frames it) and writes one framed reply
 * <Response><Head><TxID>..</TxID><ResponseCode>..</ResponseCode><ResponseDesc>..</ResponseDesc>
 * </Head><Body>..</Body></Response> whose TxID and Body are those of the request. A message that
 * is no <Request> with a TxID gets code 1 and an error description instead of code 0.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class SignServer
{
    public static void main(String[] args) throws IOException
    {
        int port = Integer.parseInt(args[0]);
        try (ServerSocket serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress()))
        {
            System.out.println("SignServer stand-in listening on 127.0.0.1:" + port);
            while (true)
            {
                Socket socket = serverSocket.accept();
                new Thread(() -> answer(socket)).start();
            }
        }
    }

    private static void answer(Socket socket)
    {
        try (Socket s = socket)
        {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] requestBytes = new byte[in.readInt()];
            in.readFully(requestBytes);
            String request = new String(requestBytes, StandardCharsets.UTF_8);
            String reply = reply(request);
            byte[] replyBytes = reply.getBytes(StandardCharsets.UTF_8);
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            out.writeInt(replyBytes.length);
            out.write(replyBytes);
            out.flush();
            System.out.println("<< " + request + "\n>> " + reply);
        }
        catch (IOException e)
        {
            System.out.println("!! " + e);
        }
    }

    static String reply(String request)
    {
        String txId = between(request, "<TxID>", "</TxID>");
        String body = between(request, "<Body>", "</Body>");
        boolean valid = request.startsWith("<Request>") && txId != null && !txId.isEmpty();
        return "<Response><Head><TxID>" + (txId == null ? "" : txId) + "</TxID>"
                + "<ResponseCode>" + (valid ? "0" : "1") + "</ResponseCode>"
                + "<ResponseDesc>" + (valid ? "OK" : "Not a Request with a TxID") + "</ResponseDesc></Head>"
                + "<Body>" + (valid && body != null ? body : "") + "</Body></Response>";
    }

    private static String between(String text, String start, String end)
    {
        int from = text.indexOf(start);
        int to = text.lastIndexOf(end);
        return from < 0 || to < from + start.length() ? null : text.substring(from + start.length(), to);
    }
}
