/*
 * Checks that GUIUtils.getLocaleSpecificDirectory returns the plain csa help set folder until a
 * sub-folder named after the default language exists, then returns that sub-folder.
 */
package Utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Locale;

import org.junit.Test;

/* GUIUtils: the help set folder for the default locale */
public class GUIUtilsTest
{
    @Test
    public void picksLanguageFolderWhereItExists()
    {
        Locale locale = Locale.getDefault();
        File fileGerman = new File("help" + File.separator + "csa", "de");
        try
        {
            Locale.setDefault(Locale.GERMAN);
            assertEquals("help" + File.separator + "csa", GUIUtils.getLocaleSpecificDirectory(HelpContext.CSA_HELP));
            
            fileGerman.mkdir();
            assertEquals(fileGerman.getPath(), GUIUtils.getLocaleSpecificDirectory(HelpContext.CSA_HELP));
        }
        finally
        {
            // The finally block runs even when an assert fails, so neither the de folder nor the
            // JVM-wide default locale leaks into other tests.
            fileGerman.delete();
            Locale.setDefault(locale);
        }
    }
}
