<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/help-taglib" prefix="help" %>
<html>
<head><title>Ajuda do exemplo</title></head>
<body>
<help:search/>
</body>
</html>
