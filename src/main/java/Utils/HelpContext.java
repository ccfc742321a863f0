/*
 * Opens an HTML help page when F1 is pressed in a registered window or component. registerHelp
 * attaches a JMenuItem with an F1 accelerator to a container that implements HelpInterface and
 * records the item and the container in two maps held by one shared instance. When the item fires,
 * executeHelp maps it back to its container and asks the container for a page name through
 * getHelpPage. executeHelpProcess then picks a directory constant by substring, builds a starthelp
 * script command for the current OS and runs it as a separate process. unregisterHelp removes the
 * mappings, after which F1 events from that item are ignored.
 */
package Utils;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This is the Main class for the GUI Help Context.
 *
 *
 * There are six available help context.
 * These are
 *
 * MSM_HELP
 * MR_HELP
 * IR_HELP
 * NYTRO_XD_HELP
 * CSA_HELP
 * NYTRO_DM_HELP
 */

public class HelpContext
{
    /**
     * These values go to GUIUtils.getLocaleSpecificDirectory to choose the directory a help
     * command uses. MSM_HELP is also the directory used when the page name is empty or blank.
     */
    public final static byte MSM_HELP      = 0;
    public final static byte MR_HELP       = 1;
    public final static byte IR_HELP       = 2;
    public final static byte NYTRO_XD_HELP = 3;
    public final static byte CSA_HELP      = 4;
    public final static byte NYTRO_DM_HELP = 5;
    
    /**
     * Single instance created when the class loads; every static entry point goes through it, so
     * the two maps are shared by all registered containers.
     */
    private final static HelpContext c_HelpContext = new HelpContext();
    
    /**
     * Keyed by the F1 menu item and giving the container whose help page that item opens;
     * executeHelp reads only this map.
     */
    private HashMap i_hashMapMenuVsContainer;
    /**
     * Keyed by container and holding the item registered most recently for it; deleteFromMap uses
     * it only to test whether a container is registered.
     */
    private HashMap i_hashMapContainerVsMenu;
    
    private HelpContext()
    {
        i_hashMapMenuVsContainer = new HashMap();
        i_hashMapContainerVsMenu = new HashMap();
    }
    
    private void deleteFromMap(Container a_container)
    {
        /* exception */
        if( a_container == null )
            return;
        
        // A container that was never registered, or was already unregistered, leaves both maps
        // untouched.
        if( !i_hashMapContainerVsMenu.containsKey(a_container) )
            return;
        
        /* remove */
        i_hashMapContainerVsMenu.remove(a_container);
        // Every reverse entry that leads to the container goes, including those of items from an
        // earlier registration. Once they are gone, executeHelp ignores F1 events from those items.
        i_hashMapMenuVsContainer.values().removeAll(Collections.singleton(a_container));
    }
    
    /**
     * Called only from registerHelp, after the item has been attached, so each mapped item is one
     * created there.
     */
    private void addToMap(Container a_container, JMenuItem a_jmenuItem)
    {
        /* exception */
        if( a_container == null )
            return;
        
        /* add */
        i_hashMapContainerVsMenu.put(a_container, a_jmenuItem);
        // Registering the same container again replaces its forward entry. The earlier item keeps
        // its reverse entry, so both items lead to the container until it is unregistered.
        i_hashMapMenuVsContainer.put(a_jmenuItem, a_container);
    }
        
    /** 
     * This is the method to register invisibly JMenuItem to the
     * input JComponent.
     * By Pressing F1 is to trigger html help page.
     *
     * @param  a_container                the JComponent
     *
     * @throws HelpException              if the a_container does not implement HelpInterface.
     */ 
    public static void registerHelp(Container a_container) throws HelpException
    {
        /* exception */
        if( !(a_container instanceof HelpInterface) )
            throw new HelpException();
        
        /* initiate JMenuItem */
        JMenuItem menu = new JMenuItem();
        
        /* set accelerator */
        menu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
        
        /* set up listener */
        menu.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // The event source is this menu item, and executeHelp uses it as the key to find
                // the container.
                c_HelpContext.executeHelp(ae.getSource());
            }
        });
        
        /* set visible */
        menu.setVisible(true);
                
        /* dialogs and frames take the item on their layered pane */
        if( a_container instanceof JComponent )
        {
            // A JComponent takes the item directly as a child, which ties the item's F1
            // accelerator to the window holding that component.
            a_container.add(menu);
        }
        else
        {
            // JDialog and JFrame pass add() on to their content pane, so the item goes on the
            // layered pane instead. Any other HelpInterface container gets no item attached but is
            // still mapped below.
            if( a_container instanceof JDialog )
                ((JDialog)a_container).getLayeredPane().add(menu);
            else
            {
                if( a_container instanceof JFrame )
                    ((JFrame)a_container).getLayeredPane().add(menu);
            } /* end-else */
        } /* end-else */
            
        /* add to hashtable */
        c_HelpContext.addToMap(a_container, menu);
    }
    
    /** 
     * This is the method to unregister the JMenuItem from 
     * the input JComponent.
     *
     * @param  a_container                the JComponent
     */ 
    public static void unregisterHelp(Container a_container)
    {
        // The item stays attached to the container, so F1 still fires it, but executeHelp then
        // finds no mapping and does nothing.
        c_HelpContext.deleteFromMap(a_container);
    }
    
    /**
     * Returns without action when the source is not a JMenuItem or is not in the item-to-container
     * map.
     */
    private void executeHelp(Object a_object)
    {
        /* exception */
        if( !(a_object instanceof JMenuItem) )
            return;
        
        /* exception */
        if(! i_hashMapMenuVsContainer.containsKey(a_object) )
            return;
        
        /* get container */
        Object container = i_hashMapMenuVsContainer.get(a_object);
        
        // Registration already required HelpInterface, so this guard passes for every mapped
        // container.
        if( !(container instanceof HelpInterface) )
            return;
        
        /* get html page */
        String htmlPage = ((HelpInterface)container).getHelpPage();
        
        /* execute help with corresponding html page */
        c_HelpContext.executeHelpProcess(htmlPage);
    }
    
    /**
     * Branches are tested in order and the first substring match wins; for example, a name
     * containing both "msmHELP" and "MSM_IR" opens msmHELP.htm. The msmHELP branch and the three
     * index.html branches replace the page with a fixed file, while the later branches pass the
     * given name through unchanged. For example, "MSM_IR_start.htm" on a non-Windows system gives
     * "./starthelp.sh <IR_HELP directory> MSM_IR_start.htm".
     */
    public static void executeHelpProcess(String a_strHtmlHelpPage)
    {
        try
        {
            // os.name is upper-cased so the startsWith("WINDOWS") checks below match regardless of
            // case; for example, "Windows" becomes "WINDOWS".
            String OSName = System.getProperty("os.name").toUpperCase();
            
            /* get the html page */
            String strContext = null;
        
            /* exception */
            if( a_strHtmlHelpPage == null || a_strHtmlHelpPage.trim().length() == 0 )
            {
                // An empty or blank name is logged to standard output and then falls back to the
                // MSM_HELP main page.
                System.out.println("code should not reach here - HelpContext.executeHelpProcess()");
                System.out.println(" a_strHtmlHelpPage == null || a_strHtmlHelpPage.trim().length() == 0 ");
                System.out.println("string html page is null");
                
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.MSM_HELP);
                String strHtmlPage = "msmHELP.htm";
            
                // On Windows the batch script is run by name; elsewhere the shell script is run
                // through ./ from the process's working directory.
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + strHtmlPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + strHtmlPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("msmHELP"))
            {
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.MSM_HELP);
                String strHtmlPage = "msmHELP.htm";
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + strHtmlPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + strHtmlPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("nytroxdindex.html"))
            {
                // This is checked before the MSM_NYTRO_XD_ branch, so a name containing
                // "nytroxdindex.html" opens the fixed index.html of the NYTRO_XD_HELP directory.
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.NYTRO_XD_HELP);
                String strHtmlPage = "index.html";
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + strHtmlPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + strHtmlPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("csaindex.html"))
            {
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.CSA_HELP);
                String strHtmlPage = "index.html";
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + strHtmlPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + strHtmlPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("nytrodmindex.html"))
            {
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.NYTRO_DM_HELP);
                String strHtmlPage = "index.html";
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + strHtmlPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + strHtmlPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("MSM_MR"))
            {
                // Topic pages keep their own name as the script's second argument; only the
                // directory constant differs between these branches.
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.MR_HELP);
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("MSM_IR"))
            {
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.IR_HELP);
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("MSM_NYTRO_XD_") )
            {
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.NYTRO_XD_HELP);
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } 
            }
            
            else if( a_strHtmlHelpPage.contains("MSM_CSA_") || a_strHtmlHelpPage.contains("Nytro_topic") )
            {
                // Names containing "Nytro_topic" share the CSA_HELP directory. "Nytro_DM_topic"
                // does not contain "Nytro_topic", so such names fall through to the next branch.
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.CSA_HELP);
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                }                 
            }
            
            else if( a_strHtmlHelpPage.contains("MSM_NYTRO_DM_") || a_strHtmlHelpPage.contains("Nytro_DM_topic") )
            {
                String strSpecificDirectory = GUIUtils.getLocaleSpecificDirectory(HelpContext.NYTRO_DM_HELP);
            
                if(OSName.startsWith("WINDOWS")) {
                    strContext = "starthelp.bat " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                } else {
                    strContext = "./starthelp.sh " + strSpecificDirectory + " " + a_strHtmlHelpPage;
                }                
            }
            
            // Runtime.exec(String) splits the command on whitespace, so the directory and page
            // reach the script as separate arguments, and a space inside either is split further.
            // If no branch matched, strContext is still null and exec throws, which the catch
            // below prints.
            Runtime.getRuntime().exec(strContext);
            
        } catch (Exception exception) {
            // Any exception, including a missing script, is printed and swallowed, so callers get
            // no sign that help did not open.
            exception.printStackTrace();
        }
    } 
}
