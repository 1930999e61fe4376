// Stand-in for WorkManager's JobListenableFuture (internal in the library): the future that a CoroutineWorker's job completes.
package app.work

import kotlinx.coroutines.Job

class JobFuture(val job: Job)
