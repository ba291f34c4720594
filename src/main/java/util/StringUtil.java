/*
 * String checks shared by the configuration, the sender, the exception and every request: a
 * string counts as empty when it is null or has no characters.
 */
package util;

public class StringUtil
{
    public static boolean isEmpty(String value)
    {
        return null == value || value.length() == 0;
    }

    public static boolean isNotEmpty(String value)
    {
        return !isEmpty(value);
    }
}
