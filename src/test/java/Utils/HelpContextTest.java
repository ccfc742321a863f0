/*
 * Drives HelpContext's F1 help end to end: a container is registered, the menu item that
 * registerHelp puts first in it is clicked, and the paths the browser script writes to
 * target/opened.txt are compared with the expected help files. The browser runs as a separate
 * process, so results are polled rather than read at once.
 */
package Utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.junit.Before;
import org.junit.Test;

/* HelpContext: F1 help through starthelp.sh, with $BROWSER set to recordbrowser.sh by the pom */
public class HelpContextTest
{
    /**
     * Holds one line per path the recording browser was asked to open.
     */
    private final static File c_fileOpened = new File("target/opened.txt");
    
    /* a caller's container */
    private static class HelpPanel extends JPanel implements HelpInterface
    {
        public String getHelpPage()
        {
            return "MSM_MR_x.htm";
        }
    }
    
    /**
     * Deleting the record before each test lets waitOpened count only this test's openings.
     */
    @Before
    public void clearOpened()
    {
        c_fileOpened.delete();
    }
    
    /* the paths the browser was asked to open, once a_count are there or after 10 s */
    private List<String> waitOpened(int a_count) throws Exception
    {
        // Polls up to 100 times, 100 ms apart, stopping as soon as a_count lines are recorded.
        for( int i = 0; i < 100; i++ )
        {
            if( c_fileOpened.exists() && Files.readAllLines(c_fileOpened.toPath()).size() >= a_count )
                break;
            Thread.sleep(100);
        }
        // The extra 300 ms lets a late, unexpected opening arrive, so the exact-list asserts can
        // catch it.
        Thread.sleep(300);
        // No file means nothing was opened, which gives an empty list.
        return c_fileOpened.exists() ? Files.readAllLines(c_fileOpened.toPath()) : Collections.<String>emptyList();
    }
    
    @Test(expected = HelpException.class)
    public void registeringContainerWithoutHelpPageThrows() throws Exception
    {
        // A plain JPanel does not implement HelpInterface.
        HelpContext.registerHelp(new JPanel());
    }
    
    @Test
    public void f1OpensRegisteredContainersPage() throws Exception
    {
        HelpPanel panel = new HelpPanel();
        HelpContext.registerHelp(panel);
        ((JMenuItem)panel.getComponent(0)).doClick();
        
        // The MSM_MR_ prefix of the page name is expected to select the mr folder.
        assertEquals(Arrays.asList("help/mr/MSM_MR_x.htm"), waitOpened(1));
    }
    
    @Test
    public void f1OpensNothingAfterUnregister() throws Exception
    {
        HelpPanel panel = new HelpPanel();
        HelpContext.registerHelp(panel);
        HelpContext.unregisterHelp(panel);
        ((JMenuItem)panel.getComponent(0)).doClick();
        // This direct call adds one known entry, so the exact one-element list shows that the
        // click after unregistering opened nothing.
        HelpContext.executeHelpProcess("msmHELP");
        
        assertEquals(Arrays.asList("help/msm/msmHELP.htm"), waitOpened(1));
    }
    
    @Test
    public void executeHelpProcessPicksFolderByName() throws Exception
    {
        // A blank name is expected to fall back to the msm set's msmHELP.htm page.
        HelpContext.executeHelpProcess(" ");
        assertEquals(Arrays.asList("help/msm/msmHELP.htm"), waitOpened(1));
        
        // The csa prefix selects the csa folder and is stripped from the file name, whereas
        // MSM_NYTRO_DM_a.htm keeps its full name in the nytrodm folder.
        HelpContext.executeHelpProcess("csaindex.html");
        assertEquals("help/csa/index.html", waitOpened(2).get(1));
        
        HelpContext.executeHelpProcess("MSM_NYTRO_DM_a.htm");
        assertEquals("help/nytrodm/MSM_NYTRO_DM_a.htm", waitOpened(3).get(2));
    }
}
