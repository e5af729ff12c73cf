/*
 * Stops one piece of work inside a single database transaction. The work spec's state is read with
 * e() on the l_2 view of the DAO, and a RUNNING state is written back as ENQUEUED with n(). Then
 * workManagerImpl.f.d(workSpecId) is called and its boolean result is logged before the
 * transaction is marked successful and closed.
 */
package app.work;

import androidx.work.d_2;
import androidx.work.impl.WorkDatabase;

import j1.e_2;
import k1.h_2;
import r1.k_2;
import r1.l_2;

public class StopWorkRunnable implements Runnable {

    public static final String TAG = e_2.e("StopWorkRunnable");

    public h_2 workManagerImpl;

    public String workSpecId;

    public StopWorkRunnable(h_2 workManagerImpl, String workSpecId) {
        this.workManagerImpl = workManagerImpl;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = workManagerImpl.c;
        k_2 workSpecDao = workDatabase.n();
        // Runs inside a database transaction: c() opens it, j() marks it successful, g() closes it.
        workDatabase.c();
        try {
            l_2 workSpecDaoImpl = (l_2) workSpecDao;
            // Any state other than RUNNING is left as it is.
            if (workSpecDaoImpl.e(workSpecId) == d_2.RUNNING) {
                workSpecDaoImpl.n(d_2.ENQUEUED, workSpecId);
            }
            boolean isStopped = workManagerImpl.f.d(workSpecId);
            e_2.c().a(
                    TAG,
                    String.format(
                            "StopWorkRunnable for %s; Processor.stopWork = %s",
                            workSpecId,
                            isStopped));
            workDatabase.j();
        } finally {
            // Closing in finally means an exception thrown before j() ends the transaction without
            // marking it successful.
            workDatabase.g();
        }
    }
}
