/*
 * Loads CurrentInfo rows from the local DBFlow database for the signed-in user and the app's
 * current device address. The list is handed asynchronously to this repository as the result
 * callback inherited from BaseDbRepository.
 */
package com.melderel.factory_band.data.current;

import com.melderel.com.factory.Factory;
import com.melderel.com.factory.data.BaseDbRepository;
import com.melderel.com.factory.persistence.Account;
import com.melderel.factory_band.model.db.CurrentInfo;
import com.melderel.factory_band.model.db.CurrentInfo_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class CurrentRepository extends BaseDbRepository<CurrentInfo>
		implements CurrentDataSource {

	@Override
	protected void loadDBData() {
		SQLite.select()
				.from(CurrentInfo.class)
				.where(CurrentInfo_Table.userId
						.eq(Account.getUserId()), CurrentInfo_Table.deviceMac
						.eq(Factory.app().getAddress()))
				.async()
				.queryListResultCallback(this)
				.execute();
	}

	@Override
	protected boolean needCheckDelete() {
		// Reports false for the base class's delete check on these rows.
		return false;
	}
}
