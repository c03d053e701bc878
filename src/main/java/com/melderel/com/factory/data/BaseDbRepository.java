/*
 * Keeps an in-memory copy of one DBFlow table's rows and passes it to a single success callback.
 * load stores the callback, registers for table changes with DbHelper and asks the subclass to run
 * its asynchronous query. Each query result replaces the cache and is pushed to the callback. Save
 * and delete notices either prune stale rows or trigger a reload. dispose drops the callback,
 * unregisters and clears the cache.
 */
package com.melderel.com.factory.data;

import androidx.annotation.NonNull;

import com.melderel.com.factory.data.helper.DbHelper;
import com.melderel.util.util.CollectionUtils;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.qiujuer.genius.kit.reflect.Reflector;

/**
 * 实现一个统一的数据库仓库的基类
 * 实现对数据更改状态的监听信息
 * 并分发这些信息，通知上层
 */

public abstract class BaseDbRepository<Data extends BaseModel>
        implements DbDataSource<Data>, DbHelper.ChangedListener<Data>
        , QueryTransaction.QueryResultListCallback<Data> {


    /**
     * Null before load and after dispose; while it is null, results are cached but not delivered.
     */
    private DataSource.SuccessCallback<List<Data>> callback;

    /**
     * Replaced as a whole on every query result, and the same list object is handed to the
     * callback each time.
     */
    private final List<Data> dataList = new LinkedList<>();

    // 反射实现拿到子类的字节码
    private Class<Data> dataClass;


    /**
     * The subclass must fix Data to a concrete type. types[0] is read as that class, and later
     * listener and delete calls depend on it.
     */
    public BaseDbRepository() {
        // 通过反射来获取字节码
        Type[] types = Reflector.getActualTypeArguments(BaseDbRepository.class, getClass());
        // 拿到第一个实现类
        this.dataClass = (Class<Data>) types[0];
    }


    /**
     * Registers before loading, so a change made while the first query runs still reaches this
     * repository.
     */
    @Override
    public void load(DataSource.SuccessCallback<List<Data>> callback) {
        this.callback = callback;

        // 通知我关注这个数据表的所有状态
        registerDbChangedListener();

        // 加载数据
        loadDBData();
    }

    @Override
    public void dispose() {
        this.callback = null;
        // 取消注册监听
        DbHelper.removeChangedListener(dataClass, this);
        dataList.clear();
    }

    /**
     * 检查界面是否需要进行删除的检查
     * 可以重写这个方法直接进行加载数据库
     * 用以子类优化
     *
     * @return true，每次都需要检查
     */
    protected boolean needCheckDelete() {
        return true;
    }

    /**
     * 当数据保存的操作
     *
     * @param data 保存的数据
     */
    @Override
    public synchronized void onDataSave(Class<?> table, Data... data) {
        // Copies the cache and removes the saved rows, relying on equals. With cache {A,B} and a
        // save of {A}, B is left over, so it is deleted and no reload happens; the later delete
        // notice drives the reload. With cache {A} and a save of {A,C}, nothing is left over, so
        // the table is reloaded.
        boolean isNeedLoad = true;
        if (needCheckDelete()) { // 检查删除
            // 如果当前需要检查删除
            // 判断当前收到的数据是否已经在我们的缓存数据中
            List<Data> catchs = new ArrayList<Data>(dataList);
            List<Data> adds = CollectionUtils.newArrayListNotNull(data);
            catchs.removeAll(adds);
            if (catchs.size() > 0) {
                DbHelper.delete(table, dataClass, CollectionUtils.newArray(catchs, dataClass));
                isNeedLoad = false;
            }
        }
        if (isNeedLoad) {
            loadDBData();
        }
    }

    @Override
    public synchronized void onDataDelete(Class<?> table, Data... data) {
        boolean isChanged = false;
        for (Data d : data) {
            if (dataList.remove(d)) {
                isChanged = true;
                break;
            }
        }
        if (isChanged) {
            loadDBData();
        }
    }

    @Override
    public void onListQueryResult(QueryTransaction transaction, @NonNull List<Data> tResult) {
        dataList.clear();

        if (tResult.size() != 0)
            dataList.addAll(tResult);

        notifyDataChange();
    }

    /**
     * 注册监听器
     */
    protected void registerDbChangedListener() {
        DbHelper.addChangedListener(dataClass, this);
    }

    /**
     * 通知数据改变
     */
    private void notifyDataChange() {
        // Reads the field once into a local, so a dispose between the null check and the call
        // cannot cause a null dereference.
        DataSource.SuccessCallback<List<Data>> callback = this.callback;
        if (callback != null) {
            callback.onDataLoaded(dataList);
        }
    }

    /**
     * 使用异步的方式加载数据库
     */
    protected abstract void loadDBData();
}
