/*
 * Helpers that read a file or classpath resource into memory as text, bytes or a JDOM document,
 * and that read one child element of an XML file's root. The two file readers print the error and
 * return null on failure, loadXMLFile returns null silently, and loadXML lets exceptions
 * propagate.
 */
package Utils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

public class XMLTranslate {

    private static String T_FACTORY = "javax.xml.transform.TransformerFactory";
    private static String T_FACTORY_IMPL = "org.apache.xalan.xsltc.trax.TransformerFactoryImpl";

    private static HashMap translets = new HashMap();

    public XMLTranslate() 
    {
    }

    public String loadTextFile(String strFileName)
    {
	try {
	    File file = new File(strFileName);
            // The array is sized from the file length cast to int and filled by one read call.
            byte[] myData = new byte[(int) file.length()];
            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            dis.read(myData);

            dis.close(); 
    	    // The bytes are decoded with the platform default charset.
    	    return new String(myData); 
	} catch (Exception ex) {
	    ex.printStackTrace();
            return null;
	}
    }

    public ByteArrayInputStream loadFile(String strFileName)
    {
	try {
	    File file = new File(strFileName);
            byte[] myData = new byte[(int) file.length()];
            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            dis.read(myData);

            dis.close(); 
    	    return new ByteArrayInputStream(myData); 
	} catch (Exception ex) {
	    ex.printStackTrace();
            return null;
	}
    }


    public String loadXML(String txpFile) throws Exception
    {
	// txpFile is resolved through the context class loader, so it names a classpath resource
	// rather than a file path.
	InputStream  is = Thread.currentThread().getContextClassLoader().getResourceAsStream(txpFile);
	InputStreamReader isr = new InputStreamReader(is);

	boolean finished = false;
	StringBuffer xml = new StringBuffer();
	while ( !finished ) {
	    // Reads chunks of at most 1000 chars until read returns -1, and appends only the
	    // characters actually read in each chunk.
	    char[]  data = new char[1001];
	    int read = isr.read(data, 0, 1000);
	    if ( read == -1 ) {
		finished = true;
	    } else {
	        xml.append(new String(data, 0, read));
	    }
	}
	isr.close();
	return xml.toString();
    }

    public static Document loadXMLFile(String fileName)
    {
        try {
		SAXBuilder builder = new SAXBuilder();
		/* do not resolve external entities or DTDs */
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		builder.setExpandEntities(false);
        	return builder.build(new File(fileName));
	} 
	catch (Exception e)
        {
	    // Any parse or I/O failure yields null with nothing printed.
	    return null;
	}
    }    

    public static String getElement(String file, String elementName)
    {
	try {
        String elementText = null;
        Document document = loadXMLFile(file);
        if (document != null)
            elementText = document.getRootElement().getChildText(elementName);
        return elementText;
	} catch (Exception e) {
	    return null;
	}
    }

}
