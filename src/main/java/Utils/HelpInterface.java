package Utils;

/**
 * This is implemented by every container registered with
 * HelpContext.registerHelp. Pressing F1 there opens its help page.
 */
public interface HelpInterface
{
    /**
     * @return the html help page of the container
     */
    public String getHelpPage();
}
