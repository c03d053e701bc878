/*
 * Database-backed source type for stored lamp state records; it adds nothing to DbDataSource.
 */
package com.melderel.factory_lamp.data.state;

import com.melderel.com.factory.data.DbDataSource;
import com.melderel.factory_lamp.model.db.LampStateInfo;

public interface LampCurrentStateDataSource extends DbDataSource<LampStateInfo> {
}
