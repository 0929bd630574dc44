/*
 * Supplies objects through get2, and PoolFactory uses it to fill its pools.
 */
package app.pool;

public interface Producer {
    Object get2();
}
