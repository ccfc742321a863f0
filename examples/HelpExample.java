/* HelpExample: a window whose F1 key opens its help page; title and page come from an XML file */
import javax.swing.JFrame;
import javax.swing.JLabel;

import Utils.HelpContext;
import Utils.HelpInterface;
import Utils.XMLTranslate;

public class HelpExample extends JFrame implements HelpInterface
{
    private String i_strHelpPage;
    
    public HelpExample(String a_strXmlFile) throws Exception
    {
        super(XMLTranslate.getElement(a_strXmlFile, "title"));
        i_strHelpPage = XMLTranslate.getElement(a_strXmlFile, "helpPage");
        
        add(new JLabel("Press F1 for help"));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        HelpContext.registerHelp(this);
        pack();
    }
    
    public String getHelpPage()
    {
        return i_strHelpPage;
    }
    
    public static void main(String[] a_args) throws Exception
    {
        new HelpExample(a_args[0]).setVisible(true);
    }
}
