package app.core

import java.io.File

/**
 * Runs the server stand-in (stubs/backend) in its own JVM on port 443, answering [status] and
 * [description] for the version check. Its own process keeps its TLS apart from the security providers
 * that Robolectric installs in the test's JVM.
 */
class Backend(status: String, description: String) : AutoCloseable {

    private val process: Process = ProcessBuilder(
        File(System.getProperty("java.home"), "bin/java").path,
        "-cp", System.getProperty("java.class.path"),
        "stubs.backend.BackendServer", "443", status, description
    ).redirectErrorStream(true).start()

    init {
        val ready = process.inputStream.bufferedReader().readLine()
        check(ready == "BackendServer ready") { "Backend did not start: $ready" }
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
