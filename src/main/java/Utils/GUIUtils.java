package Utils;

import java.io.File;
import java.util.Locale;

/**
 * This holds the GUI helpers used by HelpContext.
 */
public class GUIUtils
{
    /**
     * The help set folders, indexed by HelpContext's byte codes
     * MSM_HELP to NYTRO_DM_HELP.
     */
    private final static String[] c_strHelpSets = { "msm", "mr", "ir", "nytroxd", "csa", "nytrodm" };
    
    /** 
     * This returns the relative path of the help set's folder. Where it
     * holds a sub-folder named after the default locale's language, that
     * sub-folder is returned instead.
     *
     * @param  a_helpSet                  one of HelpContext's help codes
     */ 
    public static String getLocaleSpecificDirectory(byte a_helpSet)
    {
        /* default pages */
        File fileDirectory = new File("help", c_strHelpSets[a_helpSet]);
        
        /* language pages */
        File fileLocale = new File(fileDirectory, Locale.getDefault().getLanguage());
        if( fileLocale.isDirectory() )
            return fileLocale.getPath();
        
        return fileDirectory.getPath();
    }
}
