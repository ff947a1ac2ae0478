// Starts the stand-in hospital and Odoo servers once per process, on the 127.0.0.1 ports of the
// app's settings (system properties "hospital.url" and "odoo.url"), for the tests and the start.
package stubserver;

import java.io.IOException;
import java.net.URI;

public class StubServers {
    public static HospitalServer hospital;
    public static OdooServer odoo;

    public static synchronized void startOnce() throws IOException {
        // a system property, not a static field: Robolectric may load this class more than once
        if (System.getProperty("stubserver.started") != null)
            return;
        hospital = HospitalServer.start(URI.create(System.getProperty("hospital.url")).getPort());
        odoo = OdooServer.start(URI.create(System.getProperty("odoo.url")).getPort());
        System.setProperty("stubserver.started", "true");
    }
}
