/*
 * Looks up error descriptions by code in a properties resource on the classpath, read as UTF-8,
 * and renders a Throwable's stack trace as text.
 */
package util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class ExceptionUtil
{
    private Properties errorMessages = new Properties();

    /**
     * @param propertiesPath 错误信息资源名，例如"/apitkError_zh_CN.properties"
     */
    public ExceptionUtil(String propertiesPath) throws IOException
    {
        try (InputStream inputStream = ExceptionUtil.class.getResourceAsStream(propertiesPath))
        {
            errorMessages.load(new InputStreamReader(inputStream, "UTF-8"));
        }
    }

    public String getMessageByCode(String code)
    {
        return errorMessages.getProperty(code);
    }

    public static String getStatckTreeInfo(Throwable throwable)
    {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }
}
