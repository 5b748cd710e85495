package app.core

import app.core.f02
import app.core.hc0
import app.core.mk2
import app.core.pi0
import app.core.zu1

/**
 * Base class for a node that removes itself from its job when disposed.
 */
public abstract class JobNode : NodeBase(), pi0, zu1 {
    /**
     * Must be assigned before dispose or toString, or lateinit access throws.
     */
    internal lateinit var job: f02

    override fun a(): Boolean = true
    override fun c(): mk2? = null
    /**
     * Disposing detaches this node from its job through k0.
     */
    override fun dispose() { job.k0(this) }

    override fun toString(): String = "${hc0.a(this)}@${hc0.b(this)}[job@${hc0.b(job)}]"
}
