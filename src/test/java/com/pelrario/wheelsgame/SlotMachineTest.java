/*
 * Tests SlotMachine's payouts, losses, bet stepping and reel values without Android, by
 * subclassing it so that randomReel returns chosen symbols. spun builds a game with 1000 credits
 * and a 5000 jackpot, sets the bet and spins once. state joins credits, last win, jackpot and the
 * won flag for a single comparison.
 */
package com.pelrario.wheelsgame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * SlotMachine's rules, with reels that stop where the test says.
 */
public class SlotMachineTest {
    /** A game of 1000 credits and a 5000 jackpot whose spin stops the reels at the given symbols. */
    private static SlotMachine spun(int bet, int... reels) {
        SlotMachine game = new SlotMachine() {
            private int next;

            @Override
            public int randomReel() {
                // Hands out the given symbols in order; a spin that draws more than were given
                // throws ArrayIndexOutOfBoundsException.
                return reels[next++];
            }
        };
        game.setCredits(1000);
        game.setBet(bet);
        game.setJackpot(5000);
        game.spin();
        return game;
    }

    private static String state(SlotMachine game) {
        return game.getCredits() + "/" + game.getLastWin() + "/" + game.getJackpot() + "/" + game.getWon();
    }

    @Test
    public void sevensPayFiveTimesTenTimesOrTheWholeJackpot() {
        // Worked with bet 10: one seven pays 5 x 10 = 50, two pay 100, and three pay the 5000
        // jackpot and empty it. The bet is not taken on a win.
        assertEquals("1050/50/5000/true", state(spun(10, 1, 7, 2)));
        assertEquals("1100/100/5000/true", state(spun(10, 7, 3, 7)));
        assertEquals("6000/5000/0/true", state(spun(10, 7, 7, 7)));
    }

    @Test
    public void threeOfAKindPaysBySymbol() {
        // Multipliers for symbols 1 to 6, so symbol 4 pays 7 x 10 = 70.
        int[] times = {2, 3, 5, 7, 10, 15};
        for (int symbol = 1; symbol <= 6; symbol++) {
            SlotMachine game = spun(10, symbol, symbol, symbol);
            assertEquals(String.valueOf(10 * times[symbol - 1]), game.getLastWin());
            assertEquals(String.valueOf(1000 + 10 * times[symbol - 1]), game.getCredits());
        }
    }

    @Test
    public void aLossMovesTheBetIntoTheJackpot() {
        // A loss takes the bet from credits and adds it to the jackpot: 1000 - 10 and 5000 + 10.
        assertEquals("990/0/5010/false", state(spun(10, 1, 2, 1)));
    }

    @Test
    public void advanceStakeRaisesTheBetUpToPastOneHundredThenStartsOver() {
        SlotMachine game = new SlotMachine();
        game.setCredits(1000);
        game.setBet(100);
        game.advanceStake();
        assertEquals("995/105", game.getCredits() + "/" + game.getBet());
        game.advanceStake();
        // Bet 105 is past 100, so it resets to 5 and 100 credits come back: 995 + 100 = 1095.
        assertEquals("1095/5", game.getCredits() + "/" + game.getBet());
    }

    @Test
    public void reelValueIsTheSymbolPlusFive() {
        SlotMachine game = spun(5, 1, 4, 7);
        assertEquals(6, game.reelValue(0));
        assertEquals(9, game.reelValue(1));
        assertEquals(12, game.reelValue(2));
    }

    @Test
    public void randomReelGivesEverySymbolFromOneToSevenAndNoOther() {
        SlotMachine game = new SlotMachine();
        java.util.Set<Integer> seen = new java.util.TreeSet<>();
        // With 2000 draws, missing any of the seven symbols is practically impossible.
        for (int i = 0; i < 2000; i++) {
            seen.add(game.randomReel());
        }
        assertEquals("[1, 2, 3, 4, 5, 6, 7]", seen.toString());
    }
}
