/*
 * Carries one player's placement in a tactic: ids for the player, tactic and location, a page
 * number, a combined type code and an on-court point. The full constructor fuses side and position
 * into the type code and builds a new Point from the two coordinates. The empty constructor leaves
 * the point null, so the coordinate accessors need setPlayerPos to run first.
 */
package nornevik.app.basketballtactics.model;

import android.graphics.Point;

public class PlayerInfo
{
    
    /**
     * The coordinate setters change this Point in place, so a Point handed to setPlayerPos is
     * shared with the caller and both see the change.
     */
    private Point PlayerPos;
    /**
     * Player's identification number
     */
    private int PlayerId;
    /**
     * Tactic's identification number
     */
    private int TacticId;
    /**
     * Player's type, built from the player side followed by the position:
     * side 2 is the ball, side 1 is defense, side 0 is offense.
     */
    private int PlayerType;
    /**
     * Player's location identification number
     */
    private int LocationId;
    /**
     * Page number
     */
    private int Page;
    
    public PlayerInfo()
    {
        
    }
    
    public Point getPlayerPos()
    {
        return PlayerPos;
    }
    
    public void setPlayerPos(Point _playerPos)
    {
        PlayerPos = _playerPos;
    }
    
    public PlayerInfo(int _PlayerId, int _TacticId, int _PlayerSide,
            int _PlayerPosition, int _LocationId, int _Page, int _PlayerPosX,
            int _PlayerPosY)
    {
        this.PlayerId = _PlayerId;
        this.TacticId = _TacticId;
        // The digits are joined as text, then parsed: side 1 with position 3 gives 13, while side
        // 0 with position 2 gives "02", parsed as 2, so offense codes lose their leading zero.
        String temp = "" + _PlayerSide + _PlayerPosition;
        // side digits come before position digits
        this.PlayerType = Integer.parseInt(temp);
        this.LocationId = _LocationId;
        this.Page = _Page;
        this.PlayerPos = new Point(_PlayerPosX, _PlayerPosY);
    }
    
    public int getPlayerId()
    {
        return this.PlayerId;
    }
    
    public void setPlayerId(int _PlayerId)
    {
        this.PlayerId = _PlayerId;
    }
    
    public int getTacticId()
    {
        return this.TacticId;
    }
    
    public void setTacticId(int _TacticId)
    {
        this.TacticId = _TacticId;
    }
    
    public int getPlayerType()
    {
        return this.PlayerType;
    }
    
    public void setPlayerType(int _PlayerType)
    {
        this.PlayerType = _PlayerType;
    }
    
    public int getLocationId()
    {
        return this.LocationId;
    }
    
    public void setLocationId(int _LocationId)
    {
        this.LocationId = _LocationId;
    }
    
    public int getPage()
    {
        return this.Page;
    }
    
    public void setPage(int _page)
    {
        this.Page = _page;
    }
    
    public int getPlayerPosX()
    {
        return PlayerPos.x;
    }
    
    public void setPlayerPosX(int _PlayerPosX)
    {
        this.PlayerPos.x = _PlayerPosX;
    }
    
    public int getPlayerPosY()
    {
        return this.PlayerPos.y;
    }
    
    public void setPlayerPosY(int _PlayerPosY)
    {
        this.PlayerPos.y = _PlayerPosY;
    }
}
