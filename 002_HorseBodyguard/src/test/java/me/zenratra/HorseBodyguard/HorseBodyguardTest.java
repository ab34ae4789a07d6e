/*
 * Checks through full server runs that taming a horse sends its new owner a message. Once tamed,
 * only the owner can hurt or ride it, while other horses stay open to anyone.
 */
package me.zenratra.HorseBodyguard;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HorseBodyguardTest extends HorseBodyguardTestBase {
    static final String TAMED = "alice: message §bCreated successfully a private horse!\nEntityTameEvent went through\n";

    @Test
    void tameTellsTheOwner() throws Exception {
        assertEquals(TAMED, run(null, "tame alice h1"));
    }

    @Test
    void onlyTheOwnerHitsATamedHorse() throws Exception {
        assertEquals(TAMED + """
                bob: message §cYou do not have permission to hurt the horse of: §4alice
                EntityDamageByEntityEvent cancelled
                EntityDamageByEntityEvent went through
                h1: damage 2.0, health 18.0
                EntityDamageByEntityEvent went through
                h2: damage 3.0, health 17.0
                """, run(null, "tame alice h1", "hit bob h1 6", "hit alice h1 2", "hit bob h2 3"));
    }

    @Test
    void onlyTheOwnerRidesATamedHorse() throws Exception {
        // The refused rider is ejected before the message is sent; the owner's ride goes through.
        assertEquals(TAMED + """
                bob: ejected
                bob: message §cYou do not have permission to ride the horse of: §4alice
                VehicleEnterEvent cancelled
                VehicleEnterEvent went through
                alice rides h1
                """, run(null, "tame alice h1", "ride bob h1", "ride alice h1"));
    }
}
