/*
 * Calls an XML-RPC server using fixed database, user, password and uid fields. The common endpoint
 * serves version and authenticate, and the object endpoint serves execute_kw calls on res.partner
 * and res.operation. Each blocking method builds its own client and does network I/O, which
 * Android forbids on the main thread. Each sync method therefore wraps one call in an AsyncTask,
 * whose onPostExecute either logs the reply or turns it into an int code for OnUserOdooIdReturn.
 * No state is shared beyond these fields.
 */
package com.garvavia.osamaTahas.odoo;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.garvavia.osamaTahas.layers.AppLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.json.JSONArray;
import org.json.JSONException;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.emptyMap;

public class OdooClass {
    // The system property "odoo.url" points the app at another server, such as the stand-in
    String myurl = System.getProperty("odoo.url", "http://203.0.113.20:8071");
    private String db = "exampleclinic";
    private String username = "admin";
    /**
     * Fixed user id sent with every execute_kw call; the value authorization returns is not stored
     * here.
     */
    private Object uid = 2;
    private String password = "YOUR_ODOO_PASSWORD";

    /**
     * Asks the common endpoint for its version information, with no login arguments, and returns
     * the raw reply.
     */
    public Object getVersion() throws XmlRpcException, MalformedURLException {
        XmlRpcClient client = new XmlRpcClient();

        final XmlRpcClientConfigImpl common_config = new XmlRpcClientConfigImpl();
        common_config.setServerURL(new URL(String.format("%s/xmlrpc/2/common", this.myurl)));

        return client.execute(common_config, "version", emptyList());
    }

    /**
     * Sends db, username and password with an empty map to authenticate and unboxes the reply as
     * int; a reply of another type fails the cast with ClassCastException.
     */
    public Object authorization() throws MalformedURLException, XmlRpcException {
        XmlRpcClient client = new XmlRpcClient();
        final XmlRpcClientConfigImpl common_config = new XmlRpcClientConfigImpl();
        common_config.setServerURL(new URL(String.format("%s/xmlrpc/2/common", this.myurl)));
        return (int) client.execute(
                common_config, "authenticate", asList(
                        db, username, password,
                        emptyMap()));
    }

    /**
     * Builds the client and its object-endpoint config in initializer blocks, then calls
     * search_read on res.operation with an empty domain, so every record matches. It returns the
     * id and name of at most 500 records as a List over the returned array.
     */
    public Object getOperationsList() throws MalformedURLException, XmlRpcException {
        return asList((Object[]) new XmlRpcClient() {{
            setConfig(new XmlRpcClientConfigImpl() {{
                setServerURL(new URL(String.format("%s/xmlrpc/2/object", myurl)));
            }});
        }}.execute(
                "execute_kw", asList(
                        db, uid, password,
                        "res.operation", "search_read",
                        asList(),
                        new HashMap() {{
                            put("fields", asList("id", "name"));
                            put("limit", 500);
                        }}
                )));

    }

    /**
     * Creates one res.partner record whose user_token holds uDID; the cast expects the reply to be
     * the new record's integer id.
     */
    public Object createPatientRecord(String userName, String uDID) throws MalformedURLException, XmlRpcException {
        return (int) new XmlRpcClient() {{
            setConfig(new XmlRpcClientConfigImpl() {{
                setServerURL(new URL(String.format("%s/xmlrpc/2/object", myurl)));
            }});
        }}.execute(
                "execute_kw", asList(
                        db, uid, password,
                        "res.partner", "create",
                        asList(new HashMap() {{
                            put("name", userName);
                            put("user_token", uDID);
                        }})
                ));

    }

    /**
     * The domain [[name, =, userName]] matches the exact name, and limit 1 keeps at most one
     * record; syncCheckIfUserExist reads an id key from that first record.
     */
    public Object checkIfUserExist(String userName) throws MalformedURLException, XmlRpcException {
        return asList((Object[]) new XmlRpcClient() {{
            setConfig(new XmlRpcClientConfigImpl() {{
                setServerURL(new URL(String.format("%s/xmlrpc/2/object", myurl)));
            }});
        }}.execute(
                "execute_kw", asList(
                        db, uid, password,
                        "res.partner", "search_read",
                        asList(asList(asList("name", "=", userName))),
                        new HashMap() {{
                            put("fields", asList("name", "country_id", "comment"));
                            put("limit", 1);
                        }}
                )));

    }

    /**
     * Writes newToken into user_token of the single record userId and returns the reply unchanged.
     */
    public Object updateUser(int userId, String newToken) throws MalformedURLException, XmlRpcException {
        return new XmlRpcClient() {{
            setConfig(new XmlRpcClientConfigImpl() {{
                setServerURL(new URL(String.format("%s/xmlrpc/2/object", myurl)));
            }});
        }}.execute(
                "execute_kw", asList(
                        db, uid, password,
                        "res.partner", "write",
                        asList(asList(userId),
                                new HashMap() {{
                                    put("user_token", newToken);
                                }})
                ));
    }

    /**
     * Calls the server method assign_op on res.partner, passing the partner id and the operation
     * id as two positional list arguments, and returns the reply unchanged.
     */
    public Object subsciblePatientToOperation(int partnerID, int operationID) throws MalformedURLException, XmlRpcException {
        return new XmlRpcClient() {{
            setConfig(new XmlRpcClientConfigImpl() {{
                setServerURL(new URL(String.format("%s/xmlrpc/2/object", myurl)));
            }});
        }}.execute(
                "execute_kw", asList(
                        db, uid, password,
                        "res.partner", "assign_op",
                        asList(partnerID),
                        asList(operationID)


                ));
    }

    /**
     * SuppressLint silences the leak warning for the anonymous AsyncTask, which holds this
     * instance until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public void syncAuthorization() {
        new AsyncTask<Void, Object, Object>() {
            // Starts as a plain Object so that a caught exception still leaves a non-null value
            // for onPostExecute to log.
            Object myObj = new Object();

            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    myObj = authorization();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (XmlRpcException e) {
                    e.printStackTrace();
                }
                return myObj;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                AppLogger.log("myObj", o.toString());
            }
        }.execute();
    }

    @SuppressLint("StaticFieldLeak")
    public void syncOperationsList() {
        new AsyncTask<Void, Object, Object>() {
            Object myObj = new Object();

            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    myObj = getOperationsList();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (XmlRpcException e) {
                    e.printStackTrace();
                }
                return myObj;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                AppLogger.log("myObj", o.toString());
            }
        }.execute();
    }

    /**
     * The callback receives the new id, or -1 when the call failed, because a caught exception
     * leaves the placeholder Object, which is not an Integer.
     */
    @SuppressLint("StaticFieldLeak")
    public void syncCreatePatientRecord(String userName, String uDID, OnUserOdooIdReturn callBack) {
        new AsyncTask<Void, Object, Object>() {
            Object myObj = new Object();

            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    myObj = createPatientRecord(userName, uDID);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (XmlRpcException e) {
                    e.printStackTrace();
                }
                return myObj;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                if (o instanceof Integer) {
                    callBack.onUserOdooId((Integer) o);
                } else {
                    callBack.onUserOdooId(-1);
                }
            }
        }.execute();
    }

    /**
     * Reports the first matching record's id, -1 when the list is empty, or -2 when the reply text
     * doesn't parse as a JSON array.
     */
    @SuppressLint("StaticFieldLeak")
    public void syncCheckIfUserExist(String userName, OnUserOdooIdReturn callBack) {
        new AsyncTask<Void, Object, Object>() {
            Object myObj = new Object();

            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    myObj = checkIfUserExist(userName);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (XmlRpcException e) {
                    e.printStackTrace();
                }
                return myObj;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                AppLogger.log("myObj", o.toString());

                try {
                    // Parses the List's toString text; after a caught exception that text is the
                    // placeholder's default string, which fails to parse and yields -2.
                    JSONArray array = new JSONArray(o.toString());
                    if (array.length() == 0) {
                        callBack.onUserOdooId(-1);
                    } else {
                        int id = array.getJSONObject(0).getInt("id");
                        callBack.onUserOdooId(id);
                    }
                } catch (JSONException e) {
                    AppLogger.log("JSONException", " " + e.getMessage());
                    callBack.onUserOdooId(-2);
                }
            }
        }.execute();
    }

    /**
     * After a caught exception the placeholder Object reaches onPostExecute, and since it is not
     * Boolean.TRUE the callback gets -1.
     */
    @SuppressLint("StaticFieldLeak")
    public void syncUpdateToken(int userId, String newToken, OnUserOdooIdReturn callBack) {
        new AsyncTask<Void, Object, Object>() {
            Object myObj = new Object();

            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    myObj = updateUser(userId, newToken);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (XmlRpcException e) {
                    e.printStackTrace();
                }
                return myObj;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                AppLogger.log("myObj", o.toString());
                // Odoo's write answers true; anything else means the token wasn't updated
                callBack.onUserOdooId(Boolean.TRUE.equals(o) ? 0 : -1);

            }
        }.execute();
    }

    /**
     * Only logs the reply; no callback reports success or failure.
     */
    @SuppressLint("StaticFieldLeak")
    public void syncSubsciblePatientToOperation(int ID, int operationID) {
        new AsyncTask<Void, Object, Object>() {

            Object myObj = new Object();

            @Override
            protected Object doInBackground(Void... voids) {
                try {
                    myObj = subsciblePatientToOperation(ID, operationID);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (XmlRpcException e) {
                    e.printStackTrace();
                }
                return myObj;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                AppLogger.log("myObj", o.toString());

            }
        }.execute();
    }

    /**
     * Receives an id or status code on the main thread: a record id, 0 for a successful token
     * write, -1 for failure or no match, and -2 for an unparseable search reply.
     */
    public interface OnUserOdooIdReturn {
        void onUserOdooId(int userOdooID);
    }


}
