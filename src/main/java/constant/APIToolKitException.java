/*
 * Checked exception carrying an error code, a description, an optional detail, a wrapped cause and
 * a language. Constructors that take only a code look up the description through ExceptionUtil,
 * from a properties resource chosen by language. Callers then add context with appendMsg.
 * getMessage and toString produce English text only for en_US and Chinese text for every other
 * language, including null.
 */
package constant;

import util.ErrorPair;
import util.ExceptionUtil;
import util.StringUtil;

/**
 * 异常类
 * 
 */
public class APIToolKitException extends Exception
{
    private static final long serialVersionUID = -7844006261455376450L;

    /**
     * The resource name is built as prefix + language + ".properties"; for example, "en_US" gives
     * "/apitkError_en_US.properties".
     */
    private static final String CATK_ERROR_PROPERTIES_NAME = "/apitkError_";

    private static final String CATK_ERROR_ZH_CN_PROPERTIES_PATH = "/apitkError_zh_CN.properties";

    public static final String ERROR_CODE_810001 = "810001";

    // 解析配置文件出错。
    public static final String ERROR_CODE_810002 = "810002";

    public static final String ERROR_CODE_810003 = "810003";

    public static final String ERROR_CODE_810004 = "810004";

    public static final String ERROR_CODE_810005 = "810005";

    public static final String ERROR_CODE_810006 = "810006";

    // 读取超时
    public static final String ERROR_CODE_810007 = "810007";

    // 连接错误
    public static final String ERROR_CODE_810008 = "810008";

    public static final String ERROR_CODE_810009 = "810009";

    public static final String ERROR_CODE_810010 = "810010";

    public static final String ERROR_CODE_810011 = "810011";
    
    public static final String ERROR_CODE_810012 = "810012";

    // APIToolkit未初始化
    public static final String ERROR_CODE_810016 = "810016";

    // 未指定发送的服务端
    public static final String ERROR_CODE_810017 = "810017";

    public static final ErrorPair CONN_CASERVER_FAIL = new ErrorPair("904104", "连接API失败");
    private String errCode = null;

    private String errDesc = null;

    private String errDetail = null;

    /**
     * The wrapped cause, kept in its own field rather than passed to Exception; getErrDetail
     * renders it.
     */
    private Throwable history = null;

    private String language = null;

    private ExceptionUtil exceptionUtil;

    public APIToolKitException(String errCode)
    {
        this(errCode, "zh_CN");
    }

    public APIToolKitException(String errCode, String language)
    {
        initExceptionUtil(language);
        this.errCode = errCode;
        this.errDesc = exceptionUtil.getMessageByCode(errCode);
        this.language = language;
    }

    public APIToolKitException(String errCode, Throwable history)
    {
        // Passes a null language, which initExceptionUtil treats as zh_CN; the language field
        // stays null, so messages come out in Chinese.
        this(errCode, history, null);
    }

    public APIToolKitException(String errCode, Throwable history, String language)
    {
        initExceptionUtil(language);
        this.errCode = errCode;
        this.errDesc = exceptionUtil.getMessageByCode(errCode);
        this.history = history;
        this.language = language;
    }

    /**
     * These two constructors take the description directly and load no resource; language stays
     * null, so formatting is Chinese.
     */
    public APIToolKitException(String errCode, String errDesc, Throwable history)
    {
        this.errCode = errCode;
        this.errDesc = errDesc;
        this.history = history;
    }

    public APIToolKitException(String errCode, String errDesc, String errDetail)
    {
        this.errCode = errCode;
        this.errDesc = errDesc;
        this.errDetail = errDetail;
    }

    private void initExceptionUtil(String language)
    {
        try
        {
            // An empty, null or zh_CN language (in any case) selects the Chinese resource;
            // anything else builds a file name from the language.
            if (StringUtil.isEmpty(language) || "zh_CN".equalsIgnoreCase(language))
            {
                exceptionUtil = new ExceptionUtil(CATK_ERROR_ZH_CN_PROPERTIES_PATH);
            }
            else
            {
                exceptionUtil = new ExceptionUtil(CATK_ERROR_PROPERTIES_NAME + language
                                                  + ".properties");
            }
        }
        catch (Exception e)
        {
            // A failed resource load is printed, and the Chinese resource is loaded in its place.
            e.printStackTrace();
            if (null != language)
                initExceptionUtil(null);
        }
    }

    public void appendMsg(String msg)
    {
        // Joins with a single space. For example, "X" followed by appendMsg("IP h Port 9000")
        // gives "X IP h Port 9000"; repeated calls keep adding.
        errDesc = errDesc + " " + msg;
    }

    public String getErrCode()
    {
        return errCode;
    }

    public String getErrDesc()
    {
        return errDesc;
    }

    public void setErrDesc(String errDesc)
    {
        this.errDesc = errDesc;
    }

    public Throwable getHistory()
    {
        return history;
    }

    public String getErrDetail()
    {
        // A cause takes priority and overwrites any stored detail with the rendered stack text.
        // Otherwise an empty detail falls back to errDesc. The result is stored back into
        // errDetail.
        if (null != history)
        {
            errDetail = ExceptionUtil.getStatckTreeInfo(history);
        }
        else if (StringUtil.isEmpty(errDetail))
        {
            errDetail = errDesc;
        }

        return errDetail;
    }

    public void setErrDetail(String errDetail)
    {
        this.errDetail = errDetail;
    }

    @Override
    public String getMessage()
    {
        StringBuffer msg = new StringBuffer();
        // Only "en_US", compared ignoring case, gives English; every other value falls through to
        // the Chinese format.
        if ("en_US".equalsIgnoreCase(language))
            msg.append("Error code: ").append(errCode).append(", error message: ").append(errDesc);
        else
            msg.append("错误码：").append(errCode).append("，错误信息：").append(errDesc);

        return msg.toString();
    }

    @Override
    public String toString()
    {
        StringBuffer exString = new StringBuffer();
        // Calls getErrDetail, so printing the exception also fills in errDetail.
        if ("en_US".equalsIgnoreCase(language))
            exString.append("Error code: ").append(errCode).append(", error message: ").append(errDesc)
                    .append("\nError detail:").append(getErrDetail());
        else
            exString.append("错误码：").append(errCode).append("，错误信息：").append(errDesc).append("\n异常历史：").append(getErrDetail());

        return exString.toString();
    }
}
