/*
 * Mod entry point: initializes the Sand, Tweaks and GameRuleCustomCommand singletons in that
 * order, then registers the copper oxidation listener.
 */
package net.welneVex;

import net.fabricmc.api.ModInitializer;
import net.welneVex.commands.GameRuleCustomCommand;
import net.welneVex.events.CopperOxidizeEvent;
import net.welneVex.loot.Sand;
import net.welneVex.util.Tweaks;

public class welneVex implements ModInitializer {

    @Override
    public void onInitialize() {
        Sand.getInstance().init();
        Tweaks.getDefaultInstance().init();
        GameRuleCustomCommand.getInstance().init();

        CopperOxidizeEvent.registerOxidation();

    }
}
