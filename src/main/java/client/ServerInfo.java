/*
 * One signing server: its address and the connect and read timeouts, in milliseconds, that
 * ClientSocket uses for it.
 */
package client;

/**
 * 服务端信息
 * 
 */
public class ServerInfo
{
    private String serverIp;

    private int serverPort;

    private int connectTimeOut;

    private int readTimeOut;

    public String getServerIp()
    {
        return serverIp;
    }

    public void setServerIp(String serverIp)
    {
        this.serverIp = serverIp;
    }

    public int getServerPort()
    {
        return serverPort;
    }

    public void setServerPort(int serverPort)
    {
        this.serverPort = serverPort;
    }

    public int getConnectTimeOut()
    {
        return connectTimeOut;
    }

    public void setConnectTimeOut(int connectTimeOut)
    {
        this.connectTimeOut = connectTimeOut;
    }

    public int getReadTimeOut()
    {
        return readTimeOut;
    }

    public void setReadTimeOut(int readTimeOut)
    {
        this.readTimeOut = readTimeOut;
    }
}
