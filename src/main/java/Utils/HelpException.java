package Utils;

/**
 * This is thrown by HelpContext.registerHelp when the container
 * does not implement HelpInterface.
 */
public class HelpException extends Exception
{
    public HelpException()
    {
        super();
    }
}
