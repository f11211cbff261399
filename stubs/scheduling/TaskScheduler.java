// Stand-in for RxJava's Scheduler under an obfuscated name (RxJava is not in the build): the base type only.
package scheduling;

/**
 * Empty, unlike RxJava's Scheduler, which declares createWorker and more.
 */
public abstract class TaskScheduler {
}
