/*
 * Socket helpers for ClientSocket and DataSender. One message on the wire is a 4-byte big-endian
 * length followed by that many bytes.
 */
package util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class IOUtil
{
    /**
     * 在连接超时内连接服务端，并设置读取超时；连接失败时关闭socket并抛出IOException
     */
    public static Socket createSocket(String ip, int port, int connectTimeOut, int readTimeOut) throws IOException
    {
        // The socket is created unconnected so that connect can take the connect timeout in
        // milliseconds; a timeout of zero waits without limit.
        Socket socket = new Socket();
        try
        {
            socket.connect(new InetSocketAddress(ip, port), connectTimeOut);
            // From here on, a read that gets no data for readTimeOut milliseconds throws
            // SocketTimeoutException.
            socket.setSoTimeout(readTimeOut);
        }
        catch (IOException e)
        {
            // Closing before rethrowing the same exception leaves the caller no open socket to
            // clean up after a failed connect.
            socket.close();
            throw e;
        }
        return socket;
    }

    /**
     * 发送一条消息：4字节长度（大端）加消息内容
     */
    public static void sendLengthValue(OutputStream outputStream, byte[] value) throws IOException
    {
        DataOutputStream dataOutputStream = new DataOutputStream(outputStream);
        // A 10-byte message goes out as 00 00 00 0A followed by the 10 bytes.
        dataOutputStream.writeInt(value.length);
        dataOutputStream.write(value);
        dataOutputStream.flush();
    }

    /**
     * 读取一条消息：先读4字节长度（大端），再读相应长度的内容
     */
    public static byte[] readLengthValue(InputStream inputStream) throws IOException
    {
        DataInputStream dataInputStream = new DataInputStream(inputStream);
        byte[] value = new byte[dataInputStream.readInt()];
        // readFully blocks until the whole length has arrived and throws EOFException if the
        // stream ends first.
        dataInputStream.readFully(value);
        return value;
    }
}
