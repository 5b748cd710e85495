package app.core

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Runs the server stand-in (stubs/backend) in its own JVM on port 443, answering [status] and
 * [description] for the version check. Its own process keeps its TLS apart from the security providers
 * that Robolectric installs in the test's JVM. What it logs (the codes it "sends" by SMS among them)
 * is kept in [log]. Its date is [TODAY].
 */
class Backend(status: String = "ACCEPTED", description: String = "") : AutoCloseable {

    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path,
        "-cp", System.getProperty("java.class.path"), "-Dbackend.today=$TODAY",
        "stubs.backend.BackendServer", "443", status, description
    ).redirectErrorStream(true).start()

    val log = CopyOnWriteArrayList<String>()

    init {
        val output = process.inputStream.bufferedReader()
        val ready = output.readLine()
        check(ready == "BackendServer ready") { "Backend did not start: $ready" }
        thread(isDaemon = true) { output.forEachLine { log.add(it) } }
    }

    /** The last code the stand-in sent by SMS, as a user reads it on the phone. */
    fun lastSmsCode(): String = log.last { it.startsWith("SMS") }.substringAfterLast(" ")

    companion object {
        /** The stand-in's date in the tests, so that its valuations and periods do not move with the calendar. */
        const val TODAY = "2026-12-16"
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
