/*
 * Sends one text message and waits for its reply over a fresh connection per call. Both
 * sendAndGetResult overloads check their precondition, then call handleSend. handleSend gets a
 * connected ClientSocket through getClientSocket's retry loop, writes the UTF-8 bytes with
 * IOUtil's length-prefixed framing, and reads one length-prefixed reply. It always closes the
 * socket afterwards and maps I/O failures to APIToolKitException codes.
 */
package client;

import config.APIConfig;

import constant.APIToolKitException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import util.IOUtil;
import util.StringUtil;

/**
 * 处理同步消息
 * 发送消息给服务端并返回同步结果
 */
public class DataSender
{
    /**
     * Requires APIConfig.initialize to have succeeded, otherwise throws 810016; an empty or null
     * message returns null without connecting.
     */
    public static String sendAndGetResult(String message) throws APIToolKitException
    {
        if (APIConfig.isInitFlag)
        {
            String result = null;

            if (StringUtil.isNotEmpty(message))
                result = handleSend(message,null);

            return result;
        }
        else
        {
            throw new APIToolKitException(APIToolKitException.ERROR_CODE_810016);
        }
    }

    /**
     * Does not check APIConfig.isInitFlag, but needs a non-null target server, otherwise throws
     * 810017.
     */
    public static String sendAndGetResult(String message, ServerInfo serverInfo) throws APIToolKitException
    {
        if (null != serverInfo)
        {
            String result = null;

            if (StringUtil.isNotEmpty(message))
                result = handleSend(message,serverInfo);

            return result;
        }
        else
        {
            throw new APIToolKitException(APIToolKitException.ERROR_CODE_810017);
        }
    }

    public static String handleSend(String message, ServerInfo serverInfo) throws APIToolKitException
    {
        String result = null;
        // A null message returns null and opens no connection.
        if (null != message)
        {
            ClientSocket clientSocket = null;
            try
            {
                clientSocket = getClientSocket(serverInfo);

                // 如果socket没有连接，就抛出异常
                if (!clientSocket.getSocketConnected())
                {
                    // Reached when every retry in getClientSocket failed; the message names the
                    // server of the last attempt.
                    APIToolKitException apiToolKitException = new APIToolKitException(APIToolKitException.ERROR_CODE_810008);
                    apiToolKitException.appendMsg("IP " + clientSocket.getCurrentServerInfo().getServerIp() + " Port "
                                                   + clientSocket.getCurrentServerInfo().getServerPort());
                    apiToolKitException.appendMsg("Socket Not Connected");
                    throw apiToolKitException;
                }
                
                // 发送消息
                IOUtil.sendLengthValue(clientSocket.getSocket().getOutputStream(), message.getBytes("UTF-8"));
                
                // 等待获取返回数据
                byte[] returnValue = IOUtil.readLengthValue(clientSocket.getSocket().getInputStream());

                try
                {
                	// Any failure to decode is only printed, and the method then returns null.
                	result = new String(returnValue, "UTF-8");
				}
                catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
            }
            catch (IOException e)
            {
                // A SocketTimeoutException (for example, the read timeout expiring) maps to
                // 810007; any other I/O failure maps to 810008. Both carry the server's IP and
                // port.
                APIToolKitException apiToolKitException = null;
                if (e instanceof SocketTimeoutException)
                    apiToolKitException = new APIToolKitException(APIToolKitException.ERROR_CODE_810007);
                else
                    apiToolKitException = new APIToolKitException(APIToolKitException.ERROR_CODE_810008);

                apiToolKitException.appendMsg("IP " + clientSocket.getCurrentServerInfo().getServerIp() + " Port "
                                               + clientSocket.getCurrentServerInfo().getServerPort());
                throw apiToolKitException;
            }
            finally
            {
                // Runs on success and on failure, so no connection outlives a single request.
                if (null != clientSocket)
                    clientSocket.dispose();
            }
        }
        return result;
    }
    // 根据配置重试获取一个ClientSocket
    public static ClientSocket getClientSocket(ServerInfo serverInfo)
    {
        ClientSocket clientSocket = new ClientSocket(serverInfo);
        // Counts reconnects after the first attempt. With maxRetryTimes 3 the count reaches 1, 2
        // and 3 with a reconnect each, then breaks at 4, so there are 4 connect attempts in total.
        // With 0 or less, only the first attempt is made.
        int reTryCount = 0;

        // 如果socket没有连接，就重试获取socket连接
        while (!clientSocket.getSocketConnected())
        {
            reTryCount++;
            if (reTryCount > APIConfig.maxRetryTimes)
                break;
            try
            {
                // An interrupted sleep is printed and the retry goes ahead at once.
                Thread.sleep(APIConfig.retryInterval);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            // With a null serverInfo each retry draws a random server again, so a retry can switch
            // servers.
            clientSocket.connectToServer(serverInfo);
        }
        return clientSocket;
    }
}
