CREATE TABLE IF NOT EXISTS Submitter (userEmail VARCHAR(50) PRIMARY KEY, userName VARCHAR(50), userPassWord VARCHAR(50), emailNotices VARCHAR(50), emailComments VARCHAR(50), emailMyComments VARCHAR(50));
CREATE TABLE IF NOT EXISTS Notice (noticeID VARCHAR(50), submitterName VARCHAR(50), submitterEmail VARCHAR(50), title VARCHAR(50), content VARCHAR(2500));
CREATE TABLE IF NOT EXISTS Comments (commentID VARCHAR(50), submitterName VARCHAR(50), submitterEmail VARCHAR(50), title VARCHAR(50), content VARCHAR(300), noticeKey VARCHAR(50));
