/*
 * Holds process-wide settings as static fields that ClientSocket and DataSender read directly.
 * initialize loads them once from api.properties; it is synchronized and guarded by isInitFlag, so
 * later calls do nothing. Any load or parse failure is wrapped in 810002 with the file path
 * appended. isInitFlag then stays false, so initialize can be called again.
 */
package config;

import client.ServerInfo;

import constant.APIToolKitException;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

import util.StringUtil;

/**
 * 配置类
 * 
 */
public class APIConfig
{

    /**
     * 当发送失败时（端口连接失败，连接超时，读取超时等），跳过上一次发送的端口
     */
    public static boolean skipLast;

    /**
     * 最大重试次数
     */
    public static int maxRetryTimes;

    /**
     * 重试间隔
     */
    public static int retryInterval;

    /**
     * 端口服务端口列表
     */
    public static ArrayList<ServerInfo> serverInfos;

    /**
     * 如果request超过设定时间，放弃这个Request
     */
    public static int readTimeout;

    /**
     * 请求超时时间
     */
    public static int connTimeout;

    /**
     * 是否已经初始化过
     */
    public static boolean isInitFlag = false;

    /**
     * 初始化方法。从configFolderPath目录读取api.properties，
     * 路径为空时使用./APIConfig。
     * 
     * @param configFolderPath:配置文件存放的路径。
     */
    public static synchronized void initialize(String configFolderPath) throws APIToolKitException
    {
        if (!isInitFlag)
        {
            // An empty or null path falls back to the relative folder ./APIConfig.
            if (StringUtil.isEmpty(configFolderPath))
                configFolderPath = "./APIConfig";

            try
            {
                loadApiProperties(configFolderPath + File.separator + "api.properties");
            }
            catch (Exception e)
            {
                APIToolKitException exception = new APIToolKitException(APIToolKitException.ERROR_CODE_810002, e,
                                                                        "zh_CN");
                exception.appendMsg("请检查配置文件 " + configFolderPath + File.separator + "api.properties");
                throw exception;
            }

            // Set only after a full load, so a partial failure never marks the settings as usable.
            isInitFlag = true;
        }
    }

    /**
     * 确认端口池中是否存在此端口，如果已经存在，就返回true
     */
    private static boolean checkServerAlreadyExist(ServerInfo serverInfo)
    {
        boolean result = false;
        for (int i = 0; i < serverInfos.size(); i++)
        {
            // Duplicates are matched on the exact IP string and port, so the same host written two
            // different ways counts as two servers.
            if (serverInfos.get(i).getServerIp().equals(serverInfo.getServerIp())
                    && serverInfos.get(i).getServerPort() == serverInfo.getServerPort())
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 从配置文件读取配置信息，来源：配置目录（参见APIConfig.initialize(String path)）。
     */
    private static void loadApiProperties(String configFilePath) throws Exception
    {
        Properties properties = new Properties();
        // Integer.parseInt throws on a missing or non-numeric key, and initialize wraps that in
        // 810002.
        try (FileInputStream inputStream = new FileInputStream(configFilePath))
        {
            properties.load(inputStream);
        }

        String ipPortList;

        // 至此，读取配置文件成功。
        ipPortList = properties.getProperty("serverList");
        readTimeout = Integer.parseInt(properties.getProperty("read.timeout"));
        connTimeout = Integer.parseInt(properties.getProperty("conn.timeout"));
        retryInterval = Integer.parseInt(properties.getProperty("retryInterval"));
        maxRetryTimes = Integer.parseInt(properties.getProperty("maxRetryTimes"));
        // Boolean.parseBoolean gives true only for "true" in any case; a missing key gives false.
        skipLast = Boolean.parseBoolean(properties.getProperty("skipLast"));

        // Each load builds a new list rather than adding to an old one.
        serverInfos = new ArrayList<ServerInfo>();

        // Expected format is "host:port;host:port". For example, "hostA:9000;hostB:9001" yields
        // two servers. An entry without a colon makes serverIpAndPort[1] throw, which fails the
        // whole load.
        String[] ipPortArray = ipPortList.split(";");

        for (int serverCount = 0; serverCount < ipPortArray.length; serverCount++)
        {
            ServerInfo serverInfo = new ServerInfo();

            String[] serverIpAndPort = ipPortArray[serverCount].split(":");
            String serverIp = serverIpAndPort[0];
            String serverPort = serverIpAndPort[1];

            serverInfo.setServerIp(serverIp);
            serverInfo.setServerPort(Integer.parseInt(serverPort));
            // Every server gets the same global timeouts; there is no per-server setting.
            serverInfo.setConnectTimeOut(connTimeout);
            serverInfo.setReadTimeOut(readTimeout);

            // Keeps the first occurrence of a repeated host and port and drops the later ones.
            if (!checkServerAlreadyExist(serverInfo))
                serverInfos.add(serverInfo);
        }

    }

}
