package me.zenratra.HorseBodyguard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HorseBodyguardTest extends HorseBodyguardTestBase {
    /**
     * The owner's message comes before the event line because handlers run inside callEvent,
     * before fire prints the outcome.
     */
    static final String TAMED = "alice: message §bCreated successfully a private horse!\nEntityTameEvent went through\n";

    @Test
    void tameTellsTheOwner() throws Exception {
        assertEquals(TAMED, run(null, "tame alice h1"));
    }

    @Test
    void onlyTheOwnerHitsATamedHorseAndReverseDamageHurtsTheAttacker() throws Exception {
        // Bob's 6 is cancelled. Alice's 2 goes through and leaves h1 at 20-2=18, and untamed h2
        // takes bob's 3 down to 17.
        assertEquals(TAMED + """
                bob: message §cYou do not have permission to hurt the horse of: §4alice
                EntityDamageByEntityEvent cancelled
                EntityDamageByEntityEvent went through
                h1: damage 2.0, health 18.0
                EntityDamageByEntityEvent went through
                h2: damage 3.0, health 17.0
                """, run(null, "tame alice h1", "hit bob h1 6", "hit alice h1 2", "hit bob h2 3"));
        // With reverseDamage on, the 6 bob aimed at h1 lands on bob instead (20-6=14), and the hit
        // on the horse is still cancelled.
        assertEquals(TAMED + """
                bob: message §cYou do not have permission to hurt the horse of: §4alice
                bob: damage 6.0, health 14.0
                EntityDamageByEntityEvent cancelled
                """, run("reverseDamage: true\n", "tame alice h1", "hit bob h1 6"));
    }

    @Test
    void onlyTheOwnerRidesATamedHorse() throws Exception {
        assertEquals(TAMED + """
                bob: ejected
                bob: message §cYou do not have permission to ride the horse of: §4alice
                VehicleEnterEvent cancelled
                VehicleEnterEvent went through
                alice rides h1
                """, run(null, "tame alice h1", "ride bob h1", "ride alice h1"));
    }

    @Test
    void recipesAreAddedOnlyWhenEnabled() throws Exception {
        assertEquals("""
                1 IRON_HORSE_ARMOR [§7Made of iron!] [  #, #@#, # #] {#=IRON_INGOT, @=WOOL}
                1 DIAMOND_HORSE_ARMOR [§bMade of diamond!] [  #, #@#, # #] {#=DIAMOND, @=WOOL}
                1 GOLD_HORSE_ARMOR [§6Made of gold!] [  #, #@#, # #] {#=GOLD_INGOT, @=WOOL}
                1 NAME_TAG [§fName everything!] [  #,  @#, @  ] {#=STRING, @=PAPER}
                """, run(null, "recipes"));
        // No recipe reached addRecipe, so the recipes command prints nothing.
        assertEquals("", run("enableCustomRecipes: false\n", "recipes"));
    }
}
