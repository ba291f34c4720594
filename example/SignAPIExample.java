/*
 * Example: initialise SignAPI from APIConfig/, send a 2006 and a 2007 request through the
 * configured server, and one request to an explicit ip and port. Run from the project root after
 * the build: java -cp target/classes example/SignAPIExample.java
 */
import client.ServerInfo;

import config.APIConfig;

import constant.APIToolKitException;

import request.Tx2006Request;
import request.Tx2007Request;

import service.SignAPI;

public class SignAPIExample
{
    public static void main(String[] args)
    {
        try
        {
            SignAPI.initAPI("APIConfig");

            Tx2006Request tx2006 = new Tx2006Request();
            tx2006.setFileHash("9f86d081884c7d659a2feaa0c55ad015a3bf4f1b2b0b822cd15d6c15b0f00a08");
            tx2006.setFileName("contract.pdf");
            System.out.println("2006: " + SignAPI.sendMessageAndGetResult(tx2006));

            Tx2007Request tx2007 = new Tx2007Request();
            tx2007.setTxHash("a1b2c3d4e5f6");
            System.out.println("2007: " + SignAPI.sendMessageAndGetResult(tx2007));

            // The explicit overload needs no configuration; here it targets the first configured server.
            ServerInfo server = APIConfig.serverInfos.get(0);
            System.out.println("2007 to " + server.getServerIp() + ":" + server.getServerPort() + ": "
                               + SignAPI.sendMessageAndGetResult(tx2007, server.getServerIp(), server.getServerPort()));
        }
        catch (APIToolKitException e)
        {
            System.out.println(e.getMessage());
        }
    }
}
