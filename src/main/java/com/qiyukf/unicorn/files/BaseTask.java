package com.qiyukf.unicorn.files;

/**
 * Work for a background thread of the given name.
 */
public abstract class BaseTask<Params, Result> {
    private final String name;

    public BaseTask(String name) {
        this.name = name;
    }

    protected abstract Result doInBackground(Params[] params);

    public final void execute(final Params[] params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                doInBackground(params);
            }
        }, name).start();
    }
}
