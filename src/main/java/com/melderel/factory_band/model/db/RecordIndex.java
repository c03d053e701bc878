/*
 * A DBFlow table model holding one record per user, device and date string, with five nullable
 * Integer counters. The annotations declare an auto-increment id and a unique group of userId,
 * deviceMac and date, so saving a second row for the same three values replaces the first. equals
 * compares every field except id, and hashCode uses the three key fields, so two equal objects
 * always hash alike.
 */
package com.melderel.factory_band.model.db;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.annotation.Unique;
import com.raizlabs.android.dbflow.annotation.UniqueGroup;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Objects;

/**
 * Group 1 is the set of columns tagged below; on conflict the old row is removed and the new one
 * is kept.
 */
@Table(database = BandDatabase.class, uniqueColumnGroups = {@UniqueGroup(groupNumber = 1, uniqueConflict = ConflictAction.REPLACE)})
public class RecordIndex extends BaseModel {
	   @PrimaryKey(autoincrement = true)
       private long id;

	   @Unique(unique = true, uniqueGroups = 1)
	   private String userId;

       @Unique(unique = true, uniqueGroups = 1)
       private String deviceMac;

       @Unique(unique = true, uniqueGroups = 1)
       private String date;
      
       // Boxed Integer allows null, so a counter with no value stays distinct from 0.
       private Integer walk;
       private Integer run;
       private Integer sleep;
       private Integer heart;
       private Integer tws;
	   
	   public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}
		public String getUserId() {
			return userId;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public String getDeviceMac() {
			return deviceMac;
		}
		public void setDeviceMac(String deviceMac) {
			this.deviceMac = deviceMac;
		}
		public String getDate() {
			return date;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public Integer getWalk() {
			return walk;
		}
		public void setWalk(Integer walk) {
			this.walk = walk;
		}
		public Integer getRun() {
			return run;
		}
		public void setRun(Integer run) {
			this.run = run;
		}
		public Integer getSleep() {
			return sleep;
		}
		public void setSleep(Integer sleep) {
			this.sleep = sleep;
		}
		public Integer getHeart() {
			return heart;
		}
		public void setHeart(Integer heart) {
			this.heart = heart;
		}
		public Integer getTws() {
			return tws;
		}
		public void setTws(Integer tws) {
			this.tws = tws;
		}
		
		@Override
	    public boolean equals(Object o) {
	        if (this == o) return true;
	
	        if (o == null || getClass() != o.getClass()) return false;
	
	        RecordIndex n = (RecordIndex) o;
	
	        // id is not compared, so an unsaved copy and a saved row with the same values are
	        // equal.
	        return Objects.equals(walk, n.walk)
	                && Objects.equals(run, n.run)
	                && Objects.equals(sleep, n.sleep)
	                && Objects.equals(heart, n.heart)
	                && Objects.equals(tws, n.tws)
	                && Objects.equals(userId, n.userId)
	                && Objects.equals(deviceMac, n.deviceMac)
	                && Objects.equals(date, n.date);
	    }
	
	    @Override
	    public int hashCode() {
	
	        // Hashes a subset of the fields that equals compares, which keeps equal objects at
	        // equal hashes.
	        return Objects.hash(userId, deviceMac, date);
	    }
       
}
