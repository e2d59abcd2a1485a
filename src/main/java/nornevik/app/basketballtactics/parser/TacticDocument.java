/*
 * Turns tactic XML from a file stream, a character reader or a string into a kXML DOM document
 * that getDocument hands back. The reader and string paths share string2Document, while the file
 * path feeds the stream straight to the parser. Each constructor catches any failure and prints
 * its stack trace, which leaves the document null, so callers must check the result before use.
 */
package nornevik.app.basketballtactics.parser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import org.kxml2.io.KXmlParser;

public class TacticDocument {

	private org.kxml2.kdom.Document Doc = null;

	public TacticDocument(FileInputStream fis) {
		try {
		Doc = fileinputstream2Document(fis);
		} catch (Exception e) {
			e.printStackTrace();
		} 

	}
	
	public TacticDocument(InputStreamReader isr)
	{
		BufferedReader br = new BufferedReader(isr);
	    try {

	        String strTmp = "";
	        String str = "";
	        // Each line gets its newline back, since readLine strips it, so text content keeps its
	        // line breaks.
	        while ((strTmp = br.readLine()) != null) {
	           str += strTmp+"\n";
	        }
	        // Closing the reader also closes the stream under it.
	        br.close();

	        Doc = string2Document(str);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
		
	}

	public TacticDocument(String _TacticXMLString) {
		try {
		Doc = string2Document(_TacticXMLString);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	private org.kxml2.kdom.Document string2Document(String _xmlString) throws Exception {
     
		StringReader reader = new StringReader(_xmlString);

		KXmlParser parser = new KXmlParser();
		parser.setInput(reader);
		// Namespace processing is on, so prefixed names are split into namespace and local name.
		parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
		org.kxml2.kdom.Document responseDoc = new org.kxml2.kdom.Document();
		responseDoc.parse(parser);
		return responseDoc;
	} 
	
	private org.kxml2.kdom.Document fileinputstream2Document(FileInputStream fis) throws Exception
	 {
		KXmlParser parser = new KXmlParser();
		parser.setInput(fis, "UTF-8");
		parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
		org.kxml2.kdom.Document responseDoc = new org.kxml2.kdom.Document();
		responseDoc.parse(parser);
		return responseDoc;
	} 

	public org.kxml2.kdom.Document getDocument() {
		return this.Doc;
	}
	
}
