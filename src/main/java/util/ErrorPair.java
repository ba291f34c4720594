/*
 * An error code together with its description, for errors that carry a fixed text.
 */
package util;

public class ErrorPair
{
    public final String code;

    public final String desc;

    public ErrorPair(String code, String desc)
    {
        this.code = code;
        this.desc = desc;
    }
}
