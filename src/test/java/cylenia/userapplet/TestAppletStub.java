/*
 * Serves as both the applet's stub and its context, since getAppletContext returns this same
 * object. startApplet wires a new applet to a stub and runs init but never start. Parameters
 * answer only port and provider, both bases point at one local folder, and the remaining context
 * calls return null or empty results or do nothing.
 */
package cylenia.userapplet;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/** Test host for the applet: code base on this machine, the port parameter, and a record of showDocument. */
class TestAppletStub implements AppletStub, AppletContext {

	final int port;
	final URL base;
	/**
	 * Stays null until the applet calls either showDocument overload; each later call overwrites
	 * it.
	 */
	URL shownDocument;

	TestAppletStub(int port) throws MalformedURLException {
		this.port = port;
		// The relative path is resolved against the process working directory, so which folder the
		// base names depends on where the tests are launched.
		base = new File("../../src/main/web/").toURI().toURL();
	}

	/** Creates the applet as a browser does: stub set, then init(). */
	static CyleNiaClientApplet startApplet(TestAppletStub stub) {
		CyleNiaClientApplet applet = new CyleNiaClientApplet();
		applet.setStub(stub);
		applet.init();
		return applet;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) {
		if ("port".equals(name)) return Integer.toString(port);
		if ("provider".equals(name)) return "Test";
		return null;
	}
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) { shownDocument = url; }
	public void showDocument(URL url, String target) { shownDocument = url; }
	public void showStatus(String status) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
