/*
 * Lets this package reach the shared base database's static operations through its own class; the
 * constructor is only for subclasses.
 */
package mina.apptool.com.alsta.database;

import com.app.common.database.BaseDatabase;

public class DbHolder extends BaseDatabase {
    /**
     * Hide constructor
     */
    protected DbHolder() {
        super(null);
    }

}
