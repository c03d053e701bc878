package com.melderel.com.factory.data.helper;

import com.melderel.util.util.ToastUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Saves and deletes DBFlow models asynchronously, then notifies the listeners registered for the
 * model class.
 */
public class DbHelper {
    // 单例模式
    private static DbHelper instance = new DbHelper();
    // 监听列表
    private final Map<Class<?>, Set<ChangedListener>> changedListeners = new ConcurrentHashMap<>();

    private DbHelper(){}

    /**
     * 通过 Class 类型找到对应的
     *
     * @param tClass Class 类
     * @return 对应的监听链表
     */
    private <Model extends BaseModel> Set<ChangedListener> getListeners(Class<Model> tClass) {
        // 寻找有无产生对应的监听集合
        if (changedListeners.containsKey(tClass)) {
            return changedListeners.get(tClass);
        }
        // 返回空
        return null;
    }

    /**
     * 添加监听方法
     *
     * @param tClass   监听的类
     * @param listener 监听器
     * @param <Model>  类型
     */
    public static <Model extends BaseModel> void addChangedListener(Class<Model> tClass, ChangedListener<Model> listener) {
        // 拿到当前类型所对应的监听集合
        Set<ChangedListener> changedListenerSet = instance.getListeners(tClass);
        // The first listener for a class creates its set.
        if (changedListenerSet == null) {
            // 初始化监听集合, 以及防止重复注册同一个监听器
            changedListenerSet = new CopyOnWriteArraySet<>();
            Set<ChangedListener> existing = instance.changedListeners.putIfAbsent(tClass, changedListenerSet);
            if (existing != null) {
                changedListenerSet = existing;
            }
        }
        // 添加监听
        changedListenerSet.add(listener);
    }

    /**
     * 移除监听方法
     *
     * @param tClass   监听的类
     * @param listener 监听器
     * @param <Model>  类型
     */
    public static <Model extends BaseModel> void removeChangedListener(Class<Model> tClass, ChangedListener<Model> listener) {
        // 拿到当前类型所对应的监听集合
        Set<ChangedListener> changedListenerSet = instance.getListeners(tClass);
        // Removing from a class that never had listeners does nothing.
        if (changedListenerSet == null) {
            return;
        }
        // 移除监听
        changedListenerSet.remove(listener);
    }

    /**
     * 全局的数据库监听
     *
     * @param <Data> 范型
     */
    public interface ChangedListener<Data extends BaseModel> {
        /** 保存动作 */
        void onDataSave(Class<?> dbClass, Data... list);

        /** 删除动作 */
        void onDataDelete(Class<?> dbClass, Data... list);
    }

    /**
     * 保存方法
     *
     * @param tClass 类
     * @param list   数据列表
     * @param <Model> 范型
     */
    public static synchronized <Model extends BaseModel> void save(final Class<?> dbClass, final Class<Model> tClass, final Model... list) {
        // A null or empty list returns without a transaction or notification. Listeners are called
        // inside the transaction right after saveAll; synchronized only covers starting it.
        if (list == null || list.length == 0) {
            return;
        }
        // 保存到本地数据库
        FlowManager.getDatabase(dbClass)
                .beginTransactionAsync(databaseWrapper -> {
                    // 执行方法批量保存
                    FlowManager.getModelAdapter(tClass).saveAll(Arrays.asList(list));
                    // 回分发通知
                    instance.notifySave(dbClass, tClass, list);
                }).build().execute();
    }

    /**
     * 删除方法
     *
     * @param tClass 类
     * @param list   数据列表
     * @param <Model> 范型
     */
    public static synchronized <Model extends BaseModel> void delete(final Class<?> dbClass, final Class<Model> tClass, final Model... list) {
        // Same as save: empty input is a no-op, and listeners are called inside the transaction
        // after deleteAll.
        if (list == null || list.length == 0) {
            return;
        }
        // 从本地数据库删除
        FlowManager.getDatabase(dbClass)
                .beginTransactionAsync(databaseWrapper -> {
                    // 执行方法批量删除
                    FlowManager.getModelAdapter(tClass).deleteAll(Arrays.asList(list));
                    // 回分发通知
                    instance.notifyDelete(dbClass, tClass, list);
                }).build().execute();
    }

    /**
     * 通知数据变更
     *
     * @param tClass 类
     * @param list   数据列表
     * @param <Model> 范型
     */
    @SuppressWarnings("unchecked")
    private synchronized <Model extends BaseModel> void notifySave(final Class<?> dbClass, final Class<Model> tClass, final Model... list) {
        // 汇总通知的地方有：
        // * 当前类的所有监听者
        Set<ChangedListener> changedListenerSet = getListeners(tClass);
        if (changedListenerSet != null) {
            // The loop iterates over a snapshot of the set, so a listener added or removed
            // while it runs does not interrupt dispatch to the others.
            try {
                if (changedListenerSet.size() > 0) {
                    // 遍历当前类所有对应的监听者
                    for (ChangedListener listener : changedListenerSet) {
                        listener.onDataSave(dbClass, list);
                    }
                }
            } catch (ConcurrentModificationException e) {
                ToastUtils.showShort("出现了 ConcurrentModificationException 错误");
            }

        }
    }

    /**
     * 通知数据删除
     *
     * @param tClass 类
     * @param list   数据列表
     * @param <Model> 范型
     */
    @SuppressWarnings("unchecked")
    private synchronized <Model extends BaseModel> void notifyDelete(final Class<?> dbClass, final Class<Model> tClass, final Model... list) {

        // 汇总通知的地方有：
        // * 当前类的所有监听者
        Set<ChangedListener> changedListenerSet = getListeners(tClass);
        if (changedListenerSet != null) {
            // Same rule as notifySave: the loop runs over a snapshot of the set.
            try {
                if (changedListenerSet.size() > 0) {
                    // 遍历当前类所有对应的监听者
                    for (ChangedListener listener : changedListenerSet) {
                        listener.onDataDelete(dbClass, list);
                    }
                }
            } catch (ConcurrentModificationException e) {
                ToastUtils.showShort("出现了 ConcurrentModificationException 错误");
            }

        }
    }

}
