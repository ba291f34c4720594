/*
 * Drives SignAPI over real loopback sockets: a throwaway server that echoes each framed message
 * with a prefix, a port with no listener, and a server that never accepts. Each test writes its
 * configuration to a temporary api.properties and loads it through initAPI. Because APIConfig is
 * read and written through static fields, isInitFlag is cleared before each test and the field
 * server is closed after it. The cases cover parsing of the server list, sends through the
 * configured list, past a dead entry and to an explicit address, and the error code each failure
 * carries.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import client.DataSender;
import client.ServerInfo;

import config.APIConfig;

import constant.APIToolKitException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import request.Tx2006Request;
import request.Tx2007Request;

public class SignAPITest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ServerSocket server;

    @Before
    public void reset() {
        // Without this, a configuration loaded by an earlier test would still count as loaded, and
        // the first check in sendErrorsCarryTheirCodes would not throw.
        APIConfig.isInitFlag = false;
    }

    @After
    public void close() throws IOException {
        if (server != null)
            server.close();
    }

    /** A loopback server that answers each framed message with "reply:" and the message. */
    private int startServer() throws IOException {
        // Port 0 lets the system pick a free port, and startServer returns that port.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = server.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    byte[] message = new byte[in.readInt()];
                    in.readFully(message);
                    byte[] reply = ("reply:" + new String(message, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    DataOutputStream out = new DataOutputStream(socket.getOutputStream());
                    out.writeInt(reply.length);
                    out.write(reply);
                } catch (IOException e) {
                    // An IOException after close in the After method ends the thread. One that
                    // comes while the server is still open drops only that connection, and the
                    // loop goes on.
                    if (server.isClosed())
                        return;
                }
            }
        });
        // As a daemon, the thread blocked in accept cannot keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        return server.getLocalPort();
    }

    private static int deadPort() throws IOException {
        // The socket is closed on return, so the returned port has no listener.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private void initAPI(String serverList) throws Exception {
        File config = folder.newFolder();
        // Servers are separated by ';' and each is written as ip:port; the two timeouts are in
        // milliseconds, as the ServerInfo assertions expect.
        Files.write(new File(config, "api.properties").toPath(), ("serverList=" + serverList + "\nread.timeout=5000\n"
                + "conn.timeout=2000\nretryInterval=10\nmaxRetryTimes=3\nskipLast=true\n").getBytes(StandardCharsets.UTF_8));
        SignAPI.initAPI(config.getPath());
    }

    private static Tx2007Request tx2007() {
        Tx2007Request request = new Tx2007Request();
        request.setTxHash("h1");
        return request;
    }

    @Test
    public void initAPIReadsServersAndDropsRepeats() throws Exception {
        initAPI("127.0.0.1:9000;127.0.0.1:9000;localhost:9001");

        assertEquals(2, APIConfig.serverInfos.size());
        assertEquals("localhost", APIConfig.serverInfos.get(1).getServerIp());
        assertEquals(9001, APIConfig.serverInfos.get(1).getServerPort());
        assertEquals(2000, APIConfig.serverInfos.get(1).getConnectTimeOut());
        assertEquals(5000, APIConfig.serverInfos.get(1).getReadTimeOut());
    }

    @Test
    public void initAPIOnBrokenConfigGives810002() {
        // A server entry with no port makes initAPI fail with 810002 and leaves the flag cleared.
        APIToolKitException e = assertThrows(APIToolKitException.class, () -> initAPI("127.0.0.1"));
        assertEquals("810002", e.getErrCode());
        assertFalse(APIConfig.isInitFlag);
    }

    @Test
    public void sendThroughConfiguredServer() throws Exception {
        initAPI("127.0.0.1:" + startServer());
        Tx2006Request request = new Tx2006Request();
        request.setFileName("合同.pdf");

        // The echoed prefix shows that the whole request string, including the non-ASCII file
        // name, made the round trip intact.
        assertEquals("reply:" + request.getRequestString(), SignAPI.sendMessageAndGetResult(request));
    }

    @Test
    public void sendSkipsDeadServerOnRetry() throws Exception {
        initAPI("127.0.0.1:" + deadPort() + ";127.0.0.1:" + startServer());
        // One retry only: it must land on the live server whenever the first pick was the dead one.
        APIConfig.maxRetryTimes = 1;

        for (int i = 0; i < 8; i++)
            assertEquals("reply:" + tx2007().getRequestString(), SignAPI.sendMessageAndGetResult(tx2007()));
    }

    @Test
    public void sendToExplicitIpAndPort() throws Exception {
        // The explicit overload succeeds even though reset has cleared the flag and initAPI was
        // never called.
        assertEquals("reply:" + tx2007().getRequestString(),
                     SignAPI.sendMessageAndGetResult(tx2007(), "127.0.0.1", startServer()));
    }

    @Test
    public void sendErrorsCarryTheirCodes() throws Exception {
        // With no initAPI, the configured-server overload throws 810016; an empty ip on the
        // explicit overload throws 810017.
        assertEquals("810016", assertThrows(APIToolKitException.class,
                () -> SignAPI.sendMessageAndGetResult(tx2007())).getErrCode());
        assertEquals("810017", assertThrows(APIToolKitException.class,
                () -> SignAPI.sendMessageAndGetResult(tx2007(), "", 9000)).getErrCode());

        // maxRetryTimes is set to 0 before the refused connect, which is expected to fail as
        // 810008 with a description naming the ip and port.
        APIConfig.maxRetryTimes = 0;
        int port = deadPort();
        APIToolKitException refused = assertThrows(APIToolKitException.class,
                () -> SignAPI.sendMessageAndGetResult(tx2007(), "127.0.0.1", port));
        assertEquals("810008", refused.getErrCode());
        assertEquals("连接服务端失败 IP 127.0.0.1 Port " + port + " Socket Not Connected", refused.getErrDesc());

        // Connections wait in the backlog of a server that never accepts, so the reply never comes.
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        ServerInfo silent = new ServerInfo();
        silent.setServerIp("127.0.0.1");
        silent.setServerPort(server.getLocalPort());
        silent.setConnectTimeOut(2000);
        // The connect succeeds into the backlog, and the 300 ms read timeout makes the wait for a
        // reply end quickly with 810007.
        silent.setReadTimeOut(300);
        assertEquals("810007", assertThrows(APIToolKitException.class,
                () -> DataSender.sendAndGetResult(tx2007().getRequestString(), silent)).getErrCode());
    }

    @Test
    public void exceptionMessageInChineseAndEnglish() {
        // The one-argument constructor gives the Chinese text, and the second argument picks the
        // language resource.
        assertEquals("错误码：810017，错误信息：未指定发送的服务端", new APIToolKitException("810017").getMessage());
        assertEquals("Error code: 810017, error message: No server given to send to",
                     new APIToolKitException("810017", "en_US").getMessage());
        // A language with no resource of its own falls back to the Chinese one.
        assertEquals("错误码：810017，错误信息：未指定发送的服务端", new APIToolKitException("810017", "fr_FR").getMessage());
    }
}
