// A replacement of DBFlow (com.raizlabs.android.dbflow, not served), written from its callers in this
// tree; it keeps the data in SQLite through android.database.sqlite.
package com.raizlabs.android.dbflow.structure;

/**
 * The base of every stored model. The rows are read and written by the model's *_Table adapter
 * (FlowManager.getModelAdapter); the app calls no member here.
 */
public class BaseModel {
}
