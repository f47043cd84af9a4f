/*
 * Scores search candidates against a wanted title, artist and duration and picks the best one that
 * clears a confidence threshold. Text is lowercased and normalized; tokenize turns it into word
 * sets without stop words, and overlapRatio measures how much of the first set appears in the
 * second. findBestMatch weights title overlap 0.48, artist overlap 0.27 and duration closeness
 * 0.25, subtracts penalties for noise keywords that the candidate has but the query lacks, clamps
 * the result to [0, 1] and stores it on each candidate. cleanTitle strips decoded patterns from a
 * raw title and cuts it at marker strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public abstract class TitleMatcher {
    /**
     * Twenty-two decoded words that tokenize drops.
     */
    public static final String[] stopWords = {
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), StringDecoder.decode("", ""),
    };
    /**
     * Fifteen decoded keywords, matched as substrings in findBestMatch; each one found only in the
     * candidate adds 0.18 to the penalty, or 0.35 for two particular keywords.
     */
    public static final String[] noiseKeywords = {
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),
    };
    /**
     * Null becomes ""; otherwise the text is lowercased in the US locale, decoded-pattern matches
     * become spaces and the ends are trimmed.
     */
    public static String normalizeText(String input) {
        if (input == null) return "";
        return input.toLowerCase(Locale.US)
                .replaceAll(StringDecoder.decode("", ""), " ")
                .trim();
    }

    /** Mejor coincidencia según puntaje interno y umbral. */
    public static SearchItem findBestMatch(String title, String artist, int targetDurationSec,
                                           ArrayList<SearchItem> candidates, double minConfidence) {
        // Scores are clamped to at least 0, so the first candidate always replaces best = -1; an
        // empty list returns null.
        double best = -1;
        SearchItem bestCand = null;

        for (int i = 0; i < candidates.size(); i++) {
            SearchItem cand = candidates.get(i);

            String tA = normalizeText(title);
            String tB = normalizeText(cand.title);
            HashSet<String> bagA = tokenize(title);
            HashSet<String> bagB = tokenize(cand.title + " " + cand.artist);
            double overlapT = overlapRatio(bagA, bagB);

            // Substring boosts: a title of 2 to 8 characters found in the candidate title scores
            // at least 0.92, a longer one 0.80; a title of 3 or more characters at the start of
            // the candidate title scores 0.95.
            if (tA.length() >= 2 && tB.contains(tA)) overlapT = Math.max(overlapT, tA.length() <= 8 ? 0.92 : 0.80);
            if (tA.length() >= 3 && tB.startsWith(tA)) overlapT = Math.max(overlapT, 0.95);

            HashSet<String> bagArtA = tokenize(artist);
            HashSet<String> bagArtB = tokenize(cand.artist + " " + cand.title);
            // With no artist tokens, the artist part takes a neutral 0.55.
            double overlapArtist = bagArtA.isEmpty() ? 0.55 : overlapRatio(bagArtA, bagArtB);

            String aCmp = normalizeText(artist);
            String bCmp = normalizeText(cand.artist + " " + cand.title);
            // An artist string of 3 or more characters found in the candidate's artist and title
            // lifts the artist score to at least 0.85.
            if (aCmp.length() >= 3 && bCmp.contains(aCmp)) {
                overlapArtist = Math.max(overlapArtist, 0.85);
            }

            // Scores 0.45 when either duration is unknown; otherwise it falls linearly to 0 at a
            // 12 s difference, so a 3 s gap gives 0.75.
            double durationScore = 0.45;
            int delta = -1;
            if (targetDurationSec > 0 && cand.durationSec > 0) {
                delta = Math.abs(targetDurationSec - cand.durationSec);
                double norm = Math.min(1.0, delta / 12.0);
                durationScore = 1.0 - norm;
            }

            double penalty = 0.0;
            String candHay = (cand.title + " " + cand.artist).toLowerCase(Locale.US);
            String srcHay = ((title == null ? "" : title) + " " + (artist == null ? "" : artist)).toLowerCase(Locale.US);

            for (int nk = 0; nk < noiseKeywords.length; nk++) {
                String needle = noiseKeywords[nk];
                // A keyword is penalized only when the candidate has it and the query does not.
                if (candHay.contains(needle) && !srcHay.contains(needle)) {
                    penalty += (needle.equals(StringDecoder.decode("", "")) || needle.equals(StringDecoder.decode("", ""))) ? 0.35 : 0.18;
                }
            }

            // Any of three decoded strings raises title overlap by 0.08, capped at 1.
            if (candHay.contains(StringDecoder.decode("", "")) || candHay.contains(StringDecoder.decode("", "")) || candHay.contains(StringDecoder.decode("", ""))) {
                overlapT = Math.min(1.0, overlapT + 0.08);
            }
            // Example: duration 0.75, artist 1.0, title 0.92 and no penalty give 0.1875 + 0.27 +
            // 0.4416 = 0.8991.
            double combined = (0.25 * durationScore) + ((0.27 * overlapArtist) + (0.48 * overlapT)) - penalty;
            // delta stays -1 unless both durations are known; a gap over 18 s costs a further 0.25
            // unless title overlap is at least 0.99.
            if (delta >= 0 && delta > 18 && overlapT < 0.99) {
                combined -= 0.25;
            }
            if (combined < 0) combined = 0;
            if (combined > 1) combined = 1;

            cand.score = combined;

            // Strict comparison, so a tie keeps the earlier candidate.
            if (combined > best) {
                best = combined;
                bestCand = cand;
            }
        }

        // Even the best candidate returns null when its score is below minConfidence.
        if (bestCand != null && bestCand.score >= minConfidence) {
            return bestCand;
        }

        return null;
    }

    /**
     * Null gives an empty set. Pieces are trimmed, empty ones and stop words are skipped, and
     * duplicates collapse in the set.
     */
    public static HashSet<String> tokenize(String text) {
        HashSet<String> bag = new HashSet<String>();
        if (text == null) return bag;
        String norm = text.toLowerCase(Locale.US).replaceAll(StringDecoder.decode("", ""), " ");
        String[] pieces = norm.split(StringDecoder.decode("", ""));
        ArrayList<String> stops = new ArrayList<String>();
        for (int i = 0; i < stopWords.length; i++) {
            stops.add(stopWords[i]);
        }
        for (int i = 0; i < pieces.length; i++) {
            String word = pieces[i].trim();
            if (word.length() == 0) continue;
            if (stops.contains(word)) continue;
            bag.add(word);
        }
        return bag;
    }

    /**
     * Fraction of a's tokens that also occur in b, so it is not symmetric: a = {x, y, z} and b =
     * {y, z, w} give 2/3. An empty a gives 0.
     */
    public static double overlapRatio(HashSet<String> a, HashSet<String> b) {
        if (a.isEmpty()) return 0.0;
        int shared = 0;
        Iterator<String> it = a.iterator();
        while (it.hasNext()) {
            String token = it.next();
            if (b.contains(token)) shared++;
        }
        return (double) shared / (double) a.size();
    }

    /**
     * Null becomes "". Non-breaking spaces become spaces before two decoded patterns are removed.
     */
    public static String cleanTitle(String s) {
        if (s == null) return "";

        // --- Limpieza inicial ---
        s = s.trim();
        s = s.replace('\u00A0', ' ');

        s = s.replaceAll(StringDecoder.decode("", ""), "");
        s = s.replaceAll(StringDecoder.decode("", ""), "");

        // Cuts at the last case-insensitive occurrence of a marker; a match at index 3 or earlier
        // is ignored.
        int cutIndex = s.toLowerCase(Locale.US).lastIndexOf(StringDecoder.decode("", ""));
        if (cutIndex > 3) {
            s = s.substring(0, cutIndex).trim();
        }

        // Cuts at the first case-sensitive occurrence of a second marker, with the same index
        // rule.
        int splitIndex = s.indexOf(StringDecoder.decode("", ""));
        if (splitIndex > 3) {
            s = s.substring(0, splitIndex);
        }

        return s.trim();
    }


}
