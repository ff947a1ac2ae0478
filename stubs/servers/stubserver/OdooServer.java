// Stand-in for the clinic's Odoo server (it can't be had here): an XML-RPC server on 127.0.0.1,
// on Apache XML-RPC's WebServer, that keeps res.partner and res.operation records in memory and
// answers the calls of the app's OdooClass: version and authenticate (/xmlrpc/2/common), and
// execute_kw (/xmlrpc/2/object) with search_read, create, write and assign_op. Wrong credentials,
// an unknown model or method and a bad argument are XML-RPC faults.
package stubserver;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.XmlRpcRequest;
import org.apache.xmlrpc.webserver.WebServer;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OdooServer {
    public static final String DB = "exampleclinic";
    public static final String USER = "admin";
    public static final String PASSWORD = "YOUR_ODOO_PASSWORD";
    public static final int UID = 2;

    private final WebServer webServer;
    private final Map<String, Map<Integer, Map<String, Object>>> models = new HashMap<>();
    private int nextId = 1;

    private OdooServer(int port) throws IOException {
        models.put("res.partner", new LinkedHashMap<>());
        models.put("res.operation", new LinkedHashMap<>());
        for (String operation : new String[]{"Sleeve gastrectomy", "Gastric bypass", "Gastric balloon"}) {
            Map<String, Object> record = new HashMap<>();
            record.put("name", operation);
            create("res.operation", record);
        }
        webServer = new WebServer(port, InetAddress.getByName("127.0.0.1"));
        webServer.getXmlRpcServer().setHandlerMapping(name -> this::execute);
        webServer.start();
    }

    public static OdooServer start(int port) throws IOException {
        return new OdooServer(port);
    }

    public void stop() {
        webServer.shutdown();
    }

    /** The partners that the server holds by id, for a look from outside the app. */
    public synchronized Map<Integer, Map<String, Object>> partners() {
        return new HashMap<>(models.get("res.partner"));
    }

    private synchronized Object execute(XmlRpcRequest request) throws XmlRpcException {
        switch (request.getMethodName()) {
            case "version":
                Map<String, Object> version = new HashMap<>();
                // The version reply holds only these two keys with a fixed server_version, while a
                // real Odoo server reports its own release and also returns keys such as
                // server_version_info and server_serie.
                version.put("server_version", "stand-in");
                version.put("protocol_version", 1);
                return version;
            case "authenticate":
                return DB.equals(request.getParameter(0)) && USER.equals(request.getParameter(1))
                        && PASSWORD.equals(request.getParameter(2)) ? (Object) UID : Boolean.FALSE;
            case "execute_kw":
                if (!DB.equals(request.getParameter(0)) || !Integer.valueOf(UID).equals(request.getParameter(1))
                        || !PASSWORD.equals(request.getParameter(2)))
                    throw new XmlRpcException(3, "Access denied");
                return executeKw((String) request.getParameter(3), (String) request.getParameter(4),
                        (Object[]) request.getParameter(5),
                        request.getParameterCount() > 6 ? request.getParameter(6) : null);
            default:
                throw new XmlRpcException(1, "Unknown method " + request.getMethodName());
        }
    }

    private Object executeKw(String model, String method, Object[] args, Object kwargs) throws XmlRpcException {
        Map<Integer, Map<String, Object>> records = models.get(model);
        if (records == null)
            throw new XmlRpcException(2, "Unknown model " + model);
        try {
            switch (method) {
                case "search_read":
                    return searchRead(records, args.length > 0 ? (Object[]) args[0] : new Object[0], (Map<?, ?>) kwargs);
                case "create":
                    return create(model, (Map<?, ?>) args[0]);
                case "write":
                    for (Object id : (Object[]) args[0]) {
                        Map<String, Object> record = records.get((Integer) id);
                        if (record == null)
                            throw new XmlRpcException(2, "No " + model + " with id " + id);
                        for (Map.Entry<?, ?> value : ((Map<?, ?>) args[1]).entrySet())
                            record.put((String) value.getKey(), value.getValue());
                    }
                    return Boolean.TRUE;
                case "assign_op":
                    if (model.equals("res.partner")) {
                        Map<String, Object> partner = records.get((Integer) args[0]);
                        Integer operation = (Integer) ((Object[]) kwargs)[0];
                        if (partner == null || !models.get("res.operation").containsKey(operation))
                            throw new XmlRpcException(2, "No such partner or operation");
                        partner.put("operation_id", operation);
                        return Boolean.TRUE;
                    }
                    break;
            }
        } catch (ClassCastException | ArrayIndexOutOfBoundsException e) {
            throw new XmlRpcException(2, "Bad arguments for " + model + "." + method + ": " + e);
        }
        throw new XmlRpcException(2, "Unknown method " + model + "." + method);
    }

    private Object[] searchRead(Map<Integer, Map<String, Object>> records, Object[] domain, Map<?, ?> kwargs)
            throws XmlRpcException {
        Object[] fields = kwargs == null ? null : (Object[]) kwargs.get("fields");
        // Only fields and limit are read from the keyword arguments; offset and order, which
        // Odoo's search_read honours, are ignored here, so rows always come back in creation order
        // from the first match.
        int limit = kwargs != null && kwargs.get("limit") != null ? (Integer) kwargs.get("limit") : Integer.MAX_VALUE;
        List<Object> found = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> record : records.entrySet()) {
            boolean match = true;
            for (Object term : domain) {
                Object[] condition = (Object[]) term;
                // Odoo domains also accept operators such as in, ilike or != and the prefix terms
                // '|', '&' and '!'; in this stub a prefix string fails the cast above and becomes
                // a bad-arguments fault, and matching compares both sides as strings.
                if (!"=".equals(condition[1]))
                    throw new XmlRpcException(2, "Only '=' terms are supported");
                match &= String.valueOf(condition[2]).equals(String.valueOf(record.getValue().get(condition[0])));
            }
            if (!match || found.size() >= limit)
                continue;
            Map<String, Object> row = new HashMap<>();
            row.put("id", record.getKey());
            for (Object field : fields == null ? record.getValue().keySet().toArray() : fields) {
                Object value = record.getValue().get(field);
                row.put((String) field, value == null ? Boolean.FALSE : value);
            }
            found.add(row);
        }
        return found.toArray();
    }

    private Integer create(String model, Map<?, ?> values) {
        Map<String, Object> record = new HashMap<>();
        for (Map.Entry<?, ?> value : values.entrySet())
            record.put((String) value.getKey(), value.getValue());
        int id = nextId++;
        models.get(model).put(id, record);
        return id;
    }
}
