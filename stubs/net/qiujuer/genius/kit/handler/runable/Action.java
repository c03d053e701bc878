/*
 * A replacement of Genius-Android's kit-handler Action (net.qiujuer.genius, not served), written
 * from its callers in this tree: a piece of work handed to Run.
 */
package net.qiujuer.genius.kit.handler.runable;

public interface Action {
    void call();
}
