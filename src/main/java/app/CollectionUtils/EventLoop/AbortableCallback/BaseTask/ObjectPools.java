/*
 * Fixed-capacity object pools that recycle instances instead of reallocating them. SimplePool
 * keeps up to 20 released objects in an array used as a stack. acquire pops the most recently
 * released object or asks the factory for a new one, and release pushes an object back.
 * SynchronizedPool runs both calls under one private lock so threads can share a pool, while
 * SimplePool has no locking of its own.
 */
package app.CollectionUtils.EventLoop.AbortableCallback.BaseTask;

import androidx.annotation.NonNull;

import app.CollectionUtils.EventLoop.AbortableCallback.function.Factory;

public final class ObjectPools {

    public static final class SynchronizedPool<T> extends SimplePool<T> {
        /**
         * A private lock object, so outside code synchronizing on the pool instance cannot block
         * these calls.
         */
        private final Object lock = new Object();

        public SynchronizedPool(@NonNull Factory<T> factory) {
            super(factory);
        }

        @Override
        public final boolean release(@NonNull T t) {
            boolean released;
            synchronized (this.lock) {
                released = super.release(t);
            }
            return released;
        }

        @Override
        @NonNull
        public final T acquire() {
            T t;
            synchronized (this.lock) {
                t = super.acquire();
            }
            return t;
        }
    }

    public static class SimplePool<T> {
        private int poolSize;
        /**
         * Slots 0 to poolSize-1 hold pooled objects, and slots above poolSize stay null.
         */
        private final Object[] pool = new Object[20];
        @NonNull
        private Factory<T> factory;

        public SimplePool(@NonNull Factory<T> factory) {
            this.factory = factory;
        }

        // Takes the last pooled instance, or creates a new one when the pool is empty.
        @NonNull
        public T acquire() {
            int i = this.poolSize;
            if (i > 0) {
                int i2 = i - 1;
                Object[] objArr = this.pool;
                Object obj = objArr[i2];
                // Clears the slot so the pool keeps no reference to an object that is now in use.
                objArr[i2] = null;
                this.poolSize--;
                return (T) obj;
            }
            return this.factory.create();
        }

        // Returns false if the instance is already pooled or the pool is full.
        public boolean release(@NonNull T t) {
            boolean z;
            int i = 0;
            int i2;
            while (true) {
                i2 = this.poolSize;
                // Linear identity scan over the occupied slots only, so an equal but distinct
                // instance still counts as new.
                if (i >= i2) {
                    z = false;
                    break;
                } else if (this.pool[i] == t) {
                    z = true;
                    break;
                } else {
                    i++;
                }
            }
            if (z) {
                return false;
            }
            Object[] objArr = this.pool;
            // With 20 objects pooled, i2 is 20, so the object is not stored and release returns
            // false.
            if (i2 < objArr.length) {
                objArr[i2] = t;
                this.poolSize = i2 + 1;
                return true;
            }
            return false;
        }
    }
}
