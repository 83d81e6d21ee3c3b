// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: the settings
// AgentWeb uses when the app gives none of its own.
package com.just.agentweb;

public class AgentWebSettingsImpl extends AbsAgentWebSettings {
    @Override
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
    }
}
