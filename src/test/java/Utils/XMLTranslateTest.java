/*
 * Exercises XMLTranslate's readers against the fixture data.xml: loading it as text, as a byte
 * stream and as a class path resource, parsing it into a document, and reading a child element's
 * text. Files needed only by one case are written into a temporary folder made for each test.
 */
package Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* XMLTranslate: reading files and resources, parsing XML */
public class XMLTranslateTest
{
    private final static String c_strData = "src/test/resources/data.xml";
    
    /**
     * TemporaryFolder makes a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder i_folder = new TemporaryFolder();
    
    private File writeFile(String a_strName, String a_strText) throws Exception
    {
        File file = i_folder.newFile(a_strName);
        // UTF-8 is fixed so the written bytes do not depend on the platform charset.
        Files.write(file.toPath(), a_strText.getBytes("UTF-8"));
        return file;
    }
    
    @Test
    public void loadsFilesAsTextAndBytes() throws Exception
    {
        byte[] expected = Files.readAllBytes(new File(c_strData).toPath());
        XMLTranslate translate = new XMLTranslate();
        
        // loadTextFile is compared with the same bytes decoded in the platform charset.
        assertEquals(new String(expected), translate.loadTextFile(c_strData));
        // A missing file is expected to give null, not an exception.
        assertNull(translate.loadTextFile("src/test/resources/missing.xml"));
        
        InputStream stream = translate.loadFile(c_strData);
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        // Copies the stream byte by byte until read returns -1 at the end.
        for( int b = stream.read(); b != -1; b = stream.read() )
            read.write(b);
        assertArrayEquals(expected, read.toByteArray());
    }
    
    @Test
    public void loadsClassPathResource() throws Exception
    {
        String strExpected = new String(Files.readAllBytes(new File(c_strData).toPath()));
        // loadXML gets only a name, so the same fixture must be found on the class path.
        assertEquals(strExpected, new XMLTranslate().loadXML("data.xml"));
    }
    
    @Test
    public void parsesXmlFileWithoutExternalEntities() throws Exception
    {
        assertEquals("help", XMLTranslate.loadXMLFile(c_strData).getRootElement().getName());
        // The title element is never closed, so the document is malformed and loadXMLFile is
        // expected to return null rather than throw.
        assertNull(XMLTranslate.loadXMLFile(writeFile("bad.xml", "<help><title></help>").getPath()));
        
        File secret = writeFile("secret.txt", "SECRET");
        // The DTD declares entity x as the temporary secret file's URI.
        File xml = writeFile("entity.xml", "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE help [<!ENTITY x SYSTEM \"" + secret.toURI() + "\">]>\n"
            + "<help><title>a&x;b</title></help>");
        // Expecting "ab" shows that &x; was not replaced by the file's contents.
        assertEquals("ab", XMLTranslate.getElement(xml.getPath(), "title"));
    }
    
    @Test
    public void readsChildElementText()
    {
        assertEquals("Tools & Help", XMLTranslate.getElement(c_strData, "title"));
        // An element missing from the fixture gives null.
        assertNull(XMLTranslate.getElement(c_strData, "helpPage"));
    }
}
