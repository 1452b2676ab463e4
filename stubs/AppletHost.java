/*
 * Stand-in for the browser's applet host, which cannot be had here: it passes
 * the parameters "port" and "provider", answers the code base and document base
 * (the folder src/main/web/, so the server is this machine) and shows documents,
 * then starts the applet as a browser does. It does nothing more.
 *
 * java -cp 'target/classes:target/lib/*' stubs/AppletHost.java [port] [provider]
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Image;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import cylenia.userapplet.CyleNiaClientApplet;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {

	private final URL base;
	private final String port;
	private final String provider;

	AppletHost(URL base, String port, String provider) {
		this.base = base;
		this.port = port;
		this.provider = provider;
	}

	public static void main(String[] args) throws Exception {
		AppletHost host = new AppletHost(new File("src/main/web/").toURI().toURL(),
				args.length > 0 ? args[0] : "8080", args.length > 1 ? args[1] : "CyleNia");
		CyleNiaClientApplet applet = new CyleNiaClientApplet();
		applet.setStub(host);
		applet.init();
		applet.start();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return base; }
	public URL getCodeBase() { return base; }
	public String getParameter(String name) {
		if ("port".equals(name)) return port;
		if ("provider".equals(name)) return provider;
		return null;
	}
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public void showDocument(URL url) {
		try {
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				Desktop.getDesktop().browse(url.toURI());
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("Show document: " + url);
	}
	public void showDocument(URL url, String target) { showDocument(url); }
	public void showStatus(String status) { System.out.println(status); }

	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
