/*
 * Keeps one TCP socket to a server that is either passed in or drawn at random from
 * APIConfig.serverInfos, connecting as soon as it is built. connectToServer can be called again on
 * the same object to reconnect, which is how DataSender retries. serverIndex remembers the last
 * random pick so that, with skipLast on, the next random pick lands on a different server.
 */
package client;

import config.APIConfig;

import java.io.IOException;
import java.net.Socket;
import java.util.Random;

import util.IOUtil;

/**
 * 客户端Socket连接
 * 
 */
public class ClientSocket
{

    /**
     * socket变量,长连接与短连接通用
     */
    private Socket socket;


    /**
     * 当前连接的服务端信息
     */
    private ServerInfo serverInfo = null;

    /**
     * Index into APIConfig.serverInfos of the last random pick; -1 until the first one, and left
     * unchanged when a server is passed in.
     */
    private int serverIndex = -1;

    /**
     * 创建时即连接服务端，未指定服务端时从配置的地址池中随机选择
     */
    public ClientSocket(ServerInfo serverInfoArg)
    {
        // 建立连接
        connectToServer(serverInfoArg);
    }

    /**
     * 连接指定的服务端；未指定时随机连接一个ＩＰ
     * 
     */
    public void connectToServer(ServerInfo serverInfoArg)
    {
        if (null == serverInfoArg)
        {
            int temServerIndex = new Random().nextInt(APIConfig.serverInfos.size());
            // With skipLast and more than one server, draws again until the index differs from the
            // last pick. For example, with 3 servers and last index 1, a draw of 1 is rejected and
            // only 0 or 2 is kept. With a single server the loop is skipped, since it could never
            // end.
            if (APIConfig.serverInfos.size() > 1 && APIConfig.skipLast)
            {
                while (temServerIndex == serverIndex)
                    temServerIndex = new Random().nextInt(APIConfig.serverInfos.size());
            }
            serverIndex = temServerIndex;
            serverInfo = APIConfig.serverInfos.get(serverIndex);
        }
        else
            serverInfo = serverInfoArg;
        
        try
        {
            // A failed connect throws nothing and leaves socket as it was, so callers learn the
            // outcome only through getSocketConnected.
            socket = IOUtil.createSocket(serverInfo.getServerIp(), serverInfo.getServerPort(),
                                          serverInfo.getConnectTimeOut(), serverInfo.getReadTimeOut());
        }
        catch (IOException e)
        {
            
        }
    }
    
    public void dispose()
    {
        try
        {
            if (null != socket)
                socket.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前连接是否打开
     * 
     * @return
     */
    public boolean getSocketConnected()
    {
        boolean result = false;

        // A null socket counts as not connected; otherwise only whether it has been closed locally
        // is checked.
        if (null != socket)
            result = !socket.isClosed();

        return result;
    }

    /**
     * 获取当前连接的服务端信息
     */
    public ServerInfo getCurrentServerInfo()
    {
        return serverInfo;
    }

    public Socket getSocket()
    {
        return socket;
    }
    
    public int getServerIndex()
    {
        return serverIndex;
    }
    
    public void setServerIndex(int serverIndex)
    {
        this.serverIndex = serverIndex;
    }
    
    public void setSocket(Socket socket)
    {
        this.socket = socket;
    }
}
