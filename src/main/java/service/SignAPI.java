/*
 * Entry point for talking to the signing server. initAPI loads the configuration folder through
 * APIConfig, and the sendMessageAndGetResult overloads serialize a Request with getRequestString
 * and pass it to DataSender. DataSender's reply is returned as a String. One overload relies on
 * the configured server, while the other can target an explicit ip and port.
 */
package service;

import client.DataSender;
import client.ServerInfo;

import config.APIConfig;

import constant.APIToolKitException;

import request.Request;

import util.StringUtil;

public class SignAPI {
    /**
     * 接口初始化，读取配置文件建立接口与服务器连接配置
     * @param configFolderPath
     * @throws APIToolKitException
     */
    public static void initAPI(String configFolderPath)  throws APIToolKitException {
        // Needs to run before the single-argument send, which depends on the configured server
        // address.
        APIConfig.initialize(configFolderPath);
    }

    /**
     * 该方法根据配置文件中的IP和port 向电子合同签名服务器发送数据
     * @param messageSent
     * @throws APIToolKitException
     * @return
     */
    public static String sendMessageAndGetResult(Request messageSent) throws APIToolKitException {
        String result = null;
        // A null request is never sent; the method then returns null straight away.
        if(messageSent != null){
            result = DataSender.sendAndGetResult(messageSent.getRequestString());
        }
        return result;
    }
    /**
     * 向电子合同签名服务器发送数据
     * @param messageSent
     * @param ip
     * @param port
     * @return
     * @throws APIToolKitException
     */
    public static String sendMessageAndGetResult(Request messageSent,String ip,int port) throws APIToolKitException {
        String result = null;
        if(messageSent != null){
            ServerInfo serverInfo = null;
            // A ServerInfo is built only when ip is non-empty; otherwise port is ignored and a
            // null serverInfo is passed on. Both timeouts are set to 60*1000 = 60000.
            if(StringUtil.isNotEmpty(ip)){
                serverInfo = new ServerInfo();
                serverInfo.setServerIp(ip);
                serverInfo.setServerPort(port);
                serverInfo.setConnectTimeOut(60*1000);
                serverInfo.setReadTimeOut(60*1000);
            }
            result = DataSender.sendAndGetResult(messageSent.getRequestString(),serverInfo);
        }
        return result;
    }
}
