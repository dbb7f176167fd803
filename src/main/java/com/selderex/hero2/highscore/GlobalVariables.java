/*
 * Static partner and game IDs plus score-server URLs; the top-player and score-lookup URLs end
 * with an open page or mark parameter that callers append.
 */
package com.selderex.hero2.highscore;

public class GlobalVariables {
	public static String partner_id = "1";
	public static String game_id = "485";

	public static String prefix = "https://scores.example:8089/sc/";

	public static String urlUpScore = prefix + "score.jsp";
	public static String urlEditName = prefix + "editName.jsp";
	public static String urlTopPlayer = prefix + "GetDC?game_id=" + game_id + "&page=";
	public static String urlgetScore = prefix + "getDiem?game_id=" + game_id + "&mark=";

}
